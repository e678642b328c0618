package listener;

import android.view.View;

import app.binding.PlayerControlBinding;
import com.example.pklibrary.weight.CustomVideoView;
import com.jcodeing.kmedia.IPlayer;
import com.jcodeing.kmedia.Player;
import com.jcodeing.kmedia.PlayerListener;

/**
 * The video view's player listener: once the player is ready it seeks to the position kept by
 * CustomVideoView.seekTo, and on every state change it shows the play image while paused and the
 * pause image while playing.
 */
public final class PlaybackListener extends PlayerListener {
    private final CustomVideoView videoView;

    public PlaybackListener(CustomVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onStateChanged(int playbackState) {
        Player player = videoView.player;
        // The position set through CustomVideoView.seekTo waits here until the player is ready.
        Long position = videoView.getSeekPosition();
        if (player != null && playbackState == IPlayer.STATE_READY && position != null) {
            // Cleared before seeking, so a later READY state does not seek again.
            videoView.setSeekPosition(null);
            player.seekTo(position);
        }
        PlayerControlBinding controls = videoView.controls;
        if (player != null && controls != null) {
            boolean playing = player.isPlaying();
            // pauseImage is shown when not playing, previewImage only while playing.
            controls.pauseImage.setVisibility(playing ? View.GONE : View.VISIBLE);
            controls.previewImage.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }
}
