/*
 * Lazily builds one SoundPool with a single stream, loads the success sound into it and keeps the
 * id that play uses. getInstance stores the application context, not the caller's, so the static
 * instance doesn't hold on to an activity.
 */
package com.cyvivex.fairy.simplearithmetic.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cyvivex.fairy.simplearithmetic.R;

/**
 * 答对时的提示音。只有一个实例，声音在第一次取实例时载入。
 */
public class SoundPoolUtil {

    private static SoundPoolUtil soundPoolUtil;

    private SoundPool soundPool;

    private int soundId;

    public static SoundPoolUtil getInstance(Context context) {
        if (soundPoolUtil == null) {
            soundPoolUtil = new SoundPoolUtil(context.getApplicationContext());
        }
        return soundPoolUtil;
    }

    private SoundPoolUtil(Context context) {
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundId = soundPool.load(context, R.raw.success, 1);
    }

    public void play() {
        // Both channels at full volume, no loop, normal rate; if loading hasn't finished yet,
        // SoundPool plays nothing.
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }
}
