package com.priberio.aiavatar.view.viewmodel

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.datasource.AssetDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource

import com.priberio.aiavatar.base.BaseViewModel
import com.priberio.aiavatar.data.model.RecommendModel
import com.priberio.aiavatar.extensions.getDataRecommend

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class PreviewViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModel() {

    val previewRecommend = MutableLiveData<List<RecommendModel>>()
    /**
     * Holds the single player across setupExoPlay calls; it is null before the first call and
     * after onCleared.
     */
    val exoPlayerLiveData = MutableLiveData<ExoPlayer?>()

    fun setupExoPlay(fileName: String) {
        // Called on the main thread: the value is set at once, so a second call reuses this player.
        exoPlayerLiveData.value = updateExoPlay(fileName)
    }

    override fun onCleared() {
        super.onCleared()
        // A screen that was left without releasing its player has it released here.
        exoPlayerLiveData.value?.release()
        exoPlayerLiveData.value = null
    }

    private fun updateExoPlay(fileName: String): ExoPlayer {
        val exoPlayer: ExoPlayer = if (exoPlayerLiveData.value != null) {
            exoPlayerLiveData.value!!
        } else {
            ExoPlayer.Builder(context)
                .build()
                .also { exoPlay ->
                    exoPlay.repeatMode = Player.REPEAT_MODE_ALL
                }
        }
        val assetDataSourceUri = Uri.parse("asset:///${fileName}.mp4")
        val dataSpec = DataSpec(assetDataSourceUri)
        val assetDataSource = AssetDataSource(context)
        // An open failure is only printed, and setup goes on.
        try {
            assetDataSource.open(dataSpec)
        } catch (e: AssetDataSource.AssetDataSourceException) {
            e.printStackTrace()
        }
        val videoItem =
            MediaItem.Builder()
                .setUri(assetDataSource.uri)
                .setMimeType(MimeTypes.APPLICATION_MP4)
                .build()
        // Only its uri was needed; the player opens the asset itself.
        assetDataSource.close()
        val mediaSource = ProgressiveMediaSource
            .Factory(
                DefaultDataSource.Factory(context)
            )
            .createMediaSource(videoItem)

        // Replaces whatever a reused player was playing; prepare then starts loading the new
        // source.
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()

        // Only a new player gets the listener; a reused one has it already.
        if (exoPlayer !== exoPlayerLiveData.value) exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        exoPlayer.playWhenReady = true
                    }

                    // Seeking to 0 and playing again keeps the video looping alongside the repeat
                    // mode set when the player was built.
                    Player.STATE_ENDED -> {
                        exoPlayer.seekTo(0)
                        exoPlayer.play()
                    }
                }
            }
        })

        return exoPlayer
    }

    fun getListRecommend() {
        // postValue makes this safe to call from any thread; observers get the list on the main
        // thread.
        previewRecommend.postValue(getDataRecommend())
    }
}
