/*
 * Loads two sounds into a SoundPool limited to one stream, and plays the incoming sound in a loop
 * on request. A play request made before loading finishes is stored in playPending, and the
 * load-complete listener replays it. isPlaying makes stop act only on a stream that was started.
 * getInstance shares one instance until release frees the pool and clears it.
 */
package com.quasatix.dkv.general;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.quasatix.dkv.R;

public class SoundPoolManager {

    public static SoundPoolManager instance;
    public SoundPool soundPool;
    public Integer incomingSoundId;
    public Integer disconnectSoundId;

    public Boolean isPlaying = false;
    public Boolean isLoaded = false;
    public Boolean playPending = false;
    public Float volume;
    public Integer streamId;

    public SoundPoolManager(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        Float actualVolume = ( audioManager != null ) ? (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0.0f;
        Float maxVolume = ( audioManager != null ) ? (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)	: 0.0f;
        // The volume is the music stream's current level as a fraction of its maximum; for
        // example, 7 of 15 gives about 0.47. The same value is used for both channels.
        volume = actualVolume / maxVolume;

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Both branches limit the pool to one simultaneous stream.
            soundPool = new SoundPool.Builder().setMaxStreams(1).build(); }
        else{
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            isLoaded = true;
            if(playPending){
                // Replays a request that came in before loading finished, then clears the pending
                // flag.
                playIncomingSound();
                playPending = false;
            }
        });
        incomingSoundId = soundPool.load(context,R.raw.incoming,1);
        disconnectSoundId = soundPool.load(context,R.raw.disconnect,1);
    }

    public static SoundPoolManager getInstance(Context context){
        if(instance == null){
            instance = new SoundPoolManager(context);
        }
        return instance;
    }

    public void playIncomingSound(){
        if(isLoaded && !isPlaying){
            // A loop value of -1 repeats the sound until it is stopped, and a rate of 1f plays it
            // at normal speed. The returned stream id is kept so stopIncomingSound can stop it.
            streamId = soundPool.play(this.incomingSoundId,this.volume,this.volume,1,-1,1f);
            isPlaying = true;
        }else{
            // Reached both before loading finishes and while a sound is already playing; the
            // request is left for the load-complete listener.
            playPending = true;
        }
    }
    public void stopIncomingSound(){
        if(isPlaying){
            if(soundPool !=null){
                soundPool.stop(streamId);
            }
            isPlaying = false;
        }
    }

    public void release(){
        if(soundPool!=null){
            soundPool.unload(incomingSoundId);
            soundPool.unload(disconnectSoundId);
            soundPool.release();
            soundPool = null;
        }
        // Clearing the shared reference makes the next getInstance call build a new pool.
        instance = null;
    }
}
