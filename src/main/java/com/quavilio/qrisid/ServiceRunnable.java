/*
 * A Runnable that resumes the transaction service's queue processing when run. Both variants have
 * identical bodies that call processQueue on the captured service. The variant therefore only
 * tells posting sites apart and never changes the behaviour.
 */
package com.quavilio.qrisid;

public final /* synthetic */ class ServiceRunnable implements Runnable {
    public final /* synthetic */ NotificationTransactionService service;
    // Selects the posting site; both variants resume queue processing.
    public final /* synthetic */ int variant;

    /**
     * The service comes first and the variant second. Any int works, since every value ends in
     * processQueue.
     */
    public /* synthetic */ ServiceRunnable(NotificationTransactionService notificationTransactionService, int i) {
        this.variant = i;
        this.service = notificationTransactionService;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                int i = NotificationTransactionService$speakAmount$1.$stable;
                NotificationTransactionService.Companion companion = NotificationTransactionService.Companion;
                this.service.processQueue();
                return;
            default:
                int i2 = NotificationTransactionService$speakAmount$1.$stable;
                NotificationTransactionService.Companion companion2 = NotificationTransactionService.Companion;
                this.service.processQueue();
                return;
        }
    }
}
