// Stand-in for the Adfurikun movie reward SDK's listener (jp.tjkapp.adfurikunsdk.moviereward).
package jp.tjkapp.adfurikunsdk.moviereward;

public interface AdfurikunMovieRewardListener {
	void onPrepareSuccess();

	void onFinishedPlaying();

	void onAdClose();
}
