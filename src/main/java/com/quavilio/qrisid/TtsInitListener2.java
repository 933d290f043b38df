/*
 * Handles text-to-speech engine start-up for the transaction service. On success it marks the
 * service ready and processes its queue. Otherwise it cleans the service up.
 */
package com.quavilio.qrisid;

import android.speech.tts.TextToSpeech;

public final /* synthetic */ class TtsInitListener2 implements TextToSpeech.OnInitListener {
    public final /* synthetic */ NotificationTransactionService service;

    public /* synthetic */ TtsInitListener2(NotificationTransactionService notificationTransactionService) {
        this.service = notificationTransactionService;
    }

    @Override
    public final void onInit(int i) {
        NotificationTransactionService.Companion companion = NotificationTransactionService.Companion;
        // 0 is TextToSpeech.SUCCESS
        if (i == 0) {
            System.out.println("tran fg service: tts success ");
            // The ready flag is set before processQueue is called, so it is already true when that
            // call runs.
            this.service.ttsReady = true;
            this.service.processQueue();
            return;
        }
        // Any status other than 0, including every error code, takes this cleanup path.
        System.out.println("tran fg service: tts init failed");
        this.service.cleanup();
    }
}
