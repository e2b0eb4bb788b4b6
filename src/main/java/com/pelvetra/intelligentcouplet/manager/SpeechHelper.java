/*
 * Runs iFlytek cloud dictation. init stores the context, builds the SDK utility and a recognizer
 * configured by setParam, then starts listening with the listener the caller passes. Recognized
 * JSON arrives in chunks, and parseVoice joins the first candidate word of each segment into plain
 * text. destory releases the recognizer and utility together, and after that startSpeech does
 * nothing until init runs again.
 */
package com.pelvetra.intelligentcouplet.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import com.pelvetra.intelligentcouplet.bean.FlyVoice;
import com.pelvetra.intelligentcouplet.util.LogUtils;
import com.pelvetra.intelligentcouplet.util.ToastUtil;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;

import java.util.ArrayList;

public class SpeechHelper {

    private Context context;
    private SpeechUtility mUtility;
    private SpeechRecognizer mIat;

    /**
     * Reports recognizer setup. Any code other than ErrorCode.SUCCESS shows a toast, which relies
     * on the context stored by init.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtils.d("SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                ToastUtil.setToatBytTime(context,"初始化失败", 1000);
            }
        }
    };

    /**
     * Logging-only listener: each result chunk is parsed and logged, and an error is routed to the
     * empty onEndOfSpeech.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            String mResult =parseVoice( results.getResultString());
            LogUtils.i("voice",mResult);

        }

        @Override
        public void onError(SpeechError error) {
            onEndOfSpeech();
        }

        @Override
        public void onEndOfSpeech() {

        }

        @Override
        public void onBeginOfSpeech() {
        LogUtils.i("voice","begin");
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };
    /**
     * Order matters: initSpeech must create mIat before startSpeech runs, otherwise the null check
     * there skips listening. The parameter shadows the field of the same name.
     */
    public void init(Context ctx,RecognizerListener mRecognizerListener){
        context = ctx;
        initSpeech(context);
        startSpeech(mRecognizerListener);
    }
    public  void  startSpeech(RecognizerListener mRecognizerListener){
        if(mIat!=null){
            mIat.startListening(mRecognizerListener);
        }
    }
    /**
     * Tears down in order: clears parameters, stops and cancels any session, destroys the
     * recognizer, then the utility. Both fields are nulled, so a second call does nothing.
     */
    public void destory(){
        if (mIat != null) {
            mIat.setParameter(SpeechConstant.PARAMS, null);
            mIat.startListening(null);
            mRecognizerListener=null;
            mIat.stopListening();
            mIat.cancel();
            mIat.destroy();
            mIat=null;
        }
        if(mUtility!=null){
            mUtility.destroy();
            mUtility=null;
        }
    }

    private void initSpeech(Context context) {
        // The utility is created with the app id parameter before the recognizer, so the SDK is
        // set up when createRecognizer runs. mInitListener receives the setup result.
        mUtility=SpeechUtility.createUtility(context, SpeechConstant.APPID+"=YOUR_APP_ID");
        mIat=SpeechRecognizer.createRecognizer(context, mInitListener);
        if(mIat!=null){
            setParam();
        }
    }

    // 解析听写结果
    public String parseVoice(String resultString) {
        try {
            LogUtils.d("speechResult:",resultString);
            Gson gson = new Gson();
            FlyVoice voiceBean = gson.fromJson(resultString, FlyVoice.class);

            // Each ws entry is one segment whose cw list holds candidate words, and only the first
            // candidate is kept: segments ["你"] and ["好"] yield "你好". A parse failure, a null
            // voiceBean or an empty cw list falls into the catch and returns an empty string.
            StringBuffer sb = new StringBuffer();
            ArrayList<FlyVoice.WsBean> ws = voiceBean.ws;
            if(ws!=null){
                for (FlyVoice.WsBean wsBean : ws) {
                    String word = wsBean.cw.get(0).w;
                    sb.append(word);
                }
            }

            return sb.toString();
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return "";
    }
    /**
     * All parameters are cleared first, so nothing from an earlier session carries over before the
     * cloud, JSON and Mandarin settings are applied.
     */
    private void setParam() {
        if(mIat==null){
            return;
        }
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter("orilang", "cn");
        mIat.setParameter("translang", "en");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "3000");

        // 语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS,"1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT,"0");

        // 设置音频保存格式和路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT,"wav");
        // Recorded audio is written to so/voice/iat.wav under the external storage root.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory()+"/so/voice/iat.wav");
    }
}
