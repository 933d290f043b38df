/*
 * Acts as the text-change callback for either the name or the phone field of a customer form. It
 * forwards each new String together with the captured contact object and a Compose MutableState.
 */
package com.quavilio.insomnia.livechat.features.chatdetail.component.chatform;

import androidx.compose.runtime.MutableState;

import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactNameType;
import com.quavilio.insomnia.livechat.domain.widgetsetting.model.ContactPhoneType;

import kotlin.jvm.functions.Function1;

public final class ContactFieldChangeHandler implements Function1 {
    public final int index;
    /**
     * Typed as Object so one class can carry either a ContactNameType or a ContactPhoneType. It
     * must agree with index, because invoke casts it on that basis.
     */
    public final Object contact;
    public final MutableState state;

    public ContactFieldChangeHandler(Object obj, MutableState mutableState, int i) {
        this.index = i;
        this.contact = obj;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Index 0 routes to onNameValueChanged and every other index to onPhoneValueChanged; both
        // receive the same captured MutableState instance.
        switch (this.index) {
            case 0:
                String str = (String) obj;
                return CustomerFormKt$CustomerForm$2$1$2$1.invoke$onNameValueChanged((ContactNameType) this.contact, this.state, str);
            default:
                String str2 = (String) obj;
                return CustomerFormKt$CustomerForm$2$1$4$1.invoke$onPhoneValueChanged((ContactPhoneType) this.contact, this.state, str2);
        }
    }
}
