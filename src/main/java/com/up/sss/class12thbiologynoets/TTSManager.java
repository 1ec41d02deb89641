/*
 * Wraps a TextToSpeech engine in a TextView subclass so that it can sit in a layout and shut the
 * engine down when detached. initOrInstallTTS must run before speak: engine start-up is
 * asynchronous, and speak drops text until onInit reports success and sets the Hindi (India)
 * locale. If start-up fails, it opens the platform's voice-data install screen instead.
 */
package com.up.sss.class12thbiologynoets;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import java.util.Locale;

    public class TTSManager extends TextView{

    private Context context;
    private TextToSpeech myTTS;
    /**
     * Guards speak: it becomes true only after a successful onInit and is reset on detach.
     */
    private boolean readyToSpeak = false;

    public TTSManager(Context context){
        super(context);
        this.context = context;
    }

    public void initOrInstallTTS(){
        myTTS = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    myTTS.setLanguage(new Locale("hi", "IN"));
                    readyToSpeak = true;
                } else
                    installTTS();
            }
        });
    }
    /**
     * The view leaves its window when the owning screen is destroyed: the engine is shut down there.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (myTTS != null) {
            myTTS.shutdown();
            readyToSpeak = false;
        }
    }

    private void installTTS() {

        Intent myIntent = new Intent();
        // A new-task flag is required when starting an activity from a Context that may not be an
        // Activity.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        context.startActivity(myIntent);
    }


    /**
     * QUEUE_FLUSH stops any current speech and discards queued text before speaking; calls made
     * before initialisation finishes are ignored, not queued.
     */
    public void speak(String text){
        if(readyToSpeak)
            myTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }
}
