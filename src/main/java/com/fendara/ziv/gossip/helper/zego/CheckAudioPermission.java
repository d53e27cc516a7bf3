/*
 * Tests whether the microphone can record. It opens an AudioRecord with the shared static settings
 * (mic, 44100 Hz, stereo, 16-bit PCM), tries to start it, and checks whether it reaches the
 * recording state. The AudioRecord is always released before returning. When the lowercased
 * manufacturer matches the listed case, it returns true without probing. The settings are public,
 * mutable static fields, so any change to them affects every probe.
 */
package com.fendara.ziv.gossip.helper.zego;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.orhanobut.logger.Logger;

/**
 * 检查录音权限
 */
public class CheckAudioPermission {
    //监测麦克风是否可录制的状态

    // 音频源：麦克风
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    // 设置音频的录制的采样率
    public static int sampleRateInHz = 44100;
    // 设置录音的声道，STEREO为立体声
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    // 音频数据格式:PCM 16位每个样本
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 缓冲区字节大小
    public static int bufferSizeInBytes = 0;

    // OPPO手机直接返回true，其他机型尝试录音判断
    public static boolean isHasPermission() {
        String manufacturerName = Build.MANUFACTURER;
        // A null or empty manufacturer falls through to the recording probe.
        if (manufacturerName != null) {
            if (manufacturerName.length() > 0) {
                manufacturerName = manufacturerName.toLowerCase();
                Logger.e("manufacturer" + manufacturerName);
                switch (manufacturerName) {
                    case "oppo":
                        return true;
                }
            }
        }
        bufferSizeInBytes = 0;
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        // When access is denied, startRecording either throws IllegalStateException or does not
        // enter recording; both cases end at the state check below.
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
        //开始录制音频
        try {
            // 防止某些手机崩溃
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        /**
         * 根据开始录音判断是否有录音权限
         */
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // Released on the failure path as well, so the probe never keeps the microphone.
            audioRecord.release();
            return false;
        }

        // Stopped before release on the success path.
        audioRecord.stop();
        audioRecord.release();
        return true;
    }
}
