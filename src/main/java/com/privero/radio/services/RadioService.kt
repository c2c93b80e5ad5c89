/*
 * Bound service that streams the station at currentPosition in radioList with one reused
 * MediaPlayer, and keeps a foreground media notification in step with playback. The UI gets the
 * instance through MyBinder.currentService(), fills radioList and currentPosition, and may set
 * radioInstance and baseInstance to receive UI updates. playMusic then prepares the stream
 * asynchronously. The notification's buttons broadcast to RadioBroadcastReceiver, which calls
 * prevRadio, nextRadio or playOrPause back here. onBind must run before any notification is built,
 * because it creates the media session.
 */
package com.privero.radio.services

import android.app.Notification
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.Service
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.privero.radio.R
import com.privero.radio.RadioApplication
import com.privero.radio.data.response.RadioData
import com.privero.radio.ui.explore.RadioFragment
import com.privero.radio.ui.radio.BaseActivity
import com.privero.radio.ui.radio.BaseFragment
import com.privero.radio.util.mSharePrefarence
import com.privero.radio.util.toast

@Suppress("DEPRECATION")
class RadioService : Service() {

    private val myBinder = MyBinder()
    var mediaPlayer: MediaPlayer? = null

    var currentPosition = 0
    var radioList = arrayListOf<RadioData>()

    /**
     * Set true as soon as playMusic starts, before the stream is prepared, so it records that
     * playback is wanted rather than that audio is audible.
     */
    var isPlaying: Boolean = false
    /**
     * False from the start of playMusic until the prepared listener fires or pause runs.
     */
    var isBufferComplete = false

    var radioInstance: RadioFragment? = null
    var baseInstance: BaseFragment? = null

    /**
     * Created in onBind; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mediaSession: MediaSessionCompat

    override fun onBind(intent: Intent?): IBinder {
        mediaSession = MediaSessionCompat(baseContext, "Radio")

        return myBinder
    }

    inner class MyBinder : Binder() {
        fun currentService(): RadioService {
            return this@RadioService
        }
    }

    /**
     * playPauseBtn only sets the icon of the second action. Every call replaces the notification
     * with current station data.
     */
    private fun showNotification(@DrawableRes playPauseBtn: Int) {

        val prevIntent = Intent(
            baseContext, RadioBroadcastReceiver::class.java
        ).setAction(RadioApplication.PREVIOUS)
        // Each button has its own action and request code (0 to 3), so the four PendingIntents
        // stay separate.
        val prevPendingIntent = PendingIntent.getBroadcast(
            baseContext, 0, prevIntent, FLAG_IMMUTABLE
        )

        val nextIntent = Intent(
            baseContext, RadioBroadcastReceiver::class.java
        ).setAction(RadioApplication.NEXT)
        val nextPendingIntent = PendingIntent.getBroadcast(
            baseContext, 1, nextIntent, FLAG_IMMUTABLE
        )

        val playIntent = Intent(
            baseContext, RadioBroadcastReceiver::class.java
        ).setAction(RadioApplication.PLAY)
        val playPendingIntent = PendingIntent.getBroadcast(
            baseContext, 2, playIntent, FLAG_IMMUTABLE
        )

        val exitIntent = Intent(
            baseContext, RadioBroadcastReceiver::class.java
        ).setAction(RadioApplication.EXIT)
        val exitPendingIntent = PendingIntent.getBroadcast(
            baseContext, 3, exitIntent, FLAG_IMMUTABLE
        )

        val openAppIntent = Intent(baseContext, BaseActivity::class.java)
        val openAppPendingIntent =
            PendingIntent.getActivity(baseContext, 0, openAppIntent, FLAG_IMMUTABLE)


        // The title carries the station name and the artist carries its frequency, so system media
        // controls show both.
        mediaSession.setMetadata(MediaMetadataCompat.Builder().apply {
            putString(
                MediaMetadataCompat.METADATA_KEY_TITLE, radioList[currentPosition].radioName
            )
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, radioList[currentPosition].radioFrequency)

        }.build())

        Log.d("TAG", "showNotification: $currentPosition")
        // The compact-view indices follow the order of addAction: Previous, Play, Next, Close. The
        // delete intent is the exit broadcast, so dismissing the notification also ends the
        // process.
        val builder = NotificationCompat.Builder(baseContext, RadioApplication.CHANNEL_ID)
            .setContentTitle(radioList[currentPosition].radioName).setSmallIcon(R.drawable.ic_logo)
            .setOngoing(true).setStyle(
                MediaStyle().setShowActionsInCompactView(0, 1, 2, 3)
                    .setMediaSession(mediaSession.sessionToken)
            ).setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setAutoCancel(false)
            .setContentIntent(openAppPendingIntent).setOnlyAlertOnce(true).addAction(
                R.drawable.ic_prev, "Previous", prevPendingIntent
            ).addAction(playPauseBtn, "Play", playPendingIntent).addAction(
                R.drawable.ic_next, "Next", nextPendingIntent
            ).addAction(
                R.drawable.ic_close, "Close", exitPendingIntent
            ).setDeleteIntent(exitPendingIntent)

        val notification: Notification = builder.build()
        // Reposting with the same id 13 updates the existing notification instead of adding
        // another.
        startForeground(13, notification)
    }

    /**
     * Updates the UI and the notification first, then resets the player and prepares the new URL
     * asynchronously. Needs a valid currentPosition.
     */
    fun playMusic() {

        Log.d("Helper", "playMusic: $currentPosition ${radioList.size} $radioList")
        radioInstance?.bindUi(radioList[currentPosition])
        baseInstance?.bindMiniPlayer(radioList[currentPosition])
        BaseFragment.radioService!!.showNotification(R.drawable.ic_pause)

        isBufferComplete = false
        isPlaying = true

        if (mediaPlayer == null) mediaPlayer = MediaPlayer()

        // Returns the player to its idle state, so setDataSource is allowed even while an earlier
        // stream was playing.
        mediaPlayer!!.reset()

        try {
            mediaPlayer!!.setDataSource(radioList[currentPosition].radioUrl)

            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )
            Log.d("Helper", "playMusic##: ${mediaPlayer?.currentPosition} ${radioList.size} $radioList")

            mediaPlayer!!.prepareAsync()

            mediaPlayer!!.setOnBufferingUpdateListener { _, percent ->
                Log.d("DEVLOG", "playMusic: $percent")
            }



            // A pause while preparing is kept: playback starts only if nothing paused it.
            mediaPlayer!!.setOnPreparedListener {
                if (isPlaying) mediaPlayer!!.start()
                // Set whether or not playback started.
                isBufferComplete = true
            }

        } catch (e: Exception) {
            // On failure nothing plays, so the notification shows the play icon again.
            isPlaying = false
            showNotification(R.drawable.ic_play)
            toast("Sorry this radio is currently not available!!")
        }
    }

    /**
     * With no player yet, only the flags, notification and UI change.
     */
    fun pause() {
        mediaPlayer?.pause()
        isPlaying = false
        isBufferComplete = true

        showNotification(R.drawable.ic_play)

        radioInstance?.playPauseButton(isPlay = false)
        baseInstance?.playPauseButton(isPlay = false)

        Log.d("RadiService", "pause:")
    }

    fun play() {
        mediaPlayer?.start()

        isPlaying = true
        showNotification(R.drawable.ic_pause)

        radioInstance?.playPauseButton(isPlay = true)
        baseInstance?.playPauseButton(isPlay = true)

        Log.d("RadiService", "play:")
    }

    /**
     * Steps back one station and recurses past premium stations when the user is not premium. For
     * example, at 3 with stations 2 and 1 premium, it ends on 0 and plays it. If station 0 is also
     * premium, the call at 0 does nothing, so the position stays 0 and nothing new plays.
     */
    fun prevRadio() {
        if (BaseFragment.radioService!!.radioList.isNotEmpty() && BaseFragment.radioService!!.currentPosition != 0) {
            BaseFragment.radioService!!.currentPosition--
            if (BaseFragment.radioService!!.radioList[BaseFragment.radioService!!.currentPosition].category == "premium" && !mSharePrefarence.isPremium()) {
                prevRadio()
                Log.d("TAG", "prevRadio: asche")
            } else {
                playMusic()
            }
        }
    }

    /**
     * Mirrors prevRadio in the forward direction. With 5 stations at position 2 and station 3
     * premium, it moves to 4 and plays that. If 4 is premium too, the recursive call finds 5 > 5
     * false and stops at 4 without playing.
     */
    fun nextRadio() {
        Log.d("TAG", "onViewCreated, position ${BaseFragment.radioService!!.currentPosition}")
        Log.d("TAG", "onViewCreated, size ${BaseFragment.radioService!!.radioList.size}")
        if (BaseFragment.radioService!!.radioList.size > BaseFragment.radioService!!.currentPosition + 1) {
            val mPos = BaseFragment.radioService!!.currentPosition + 1
            BaseFragment.radioService!!.currentPosition = mPos
            Log.d("TAG", "currentPos, ${BaseFragment.radioService!!.currentPosition}")
            Log.d("TAG", "Radio Size, ${BaseFragment.radioService!!.radioList.size}")

            if (BaseFragment.radioService!!.radioList[BaseFragment.radioService!!.currentPosition].category == "premium" && !mSharePrefarence.isPremium()) {
                Log.d("TAG", "PremiumMusicButNotPremium User ")
                nextRadio()
            } else {
                playMusic()
                Log.d("TAG", "nextRadio: $mPos")
            }
        }
    }

    /**
     * Decides only from isPlaying, so a stream that is still preparing counts as playing and gets
     * paused.
     */
    fun playOrPause() {
        if (isPlaying) this.pause()
        else this.play()
    }

    /**
     * Only logs; it does not stop playback or the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.d("ServiceLog", "onTaskRemoved: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
        // Guarded because the session exists only after onBind ran.
        if (::mediaSession.isInitialized) mediaSession.release()
        Log.d("ServiceLog", "onDestroy:Service destroyed ")
    }
}
