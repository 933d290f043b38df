/*
 * Gson maps a conversation room JSON object onto this data class, with each JSON key bound by its
 * SerializedName and not by the Kotlin property name. Every parameter has a default, so Kotlin
 * also generates a no-argument constructor, and keys absent from the response keep the null, false
 * or 0 default.
 */
package com.quavilio.insomnia.livechat.data.conversation.model.divisiontreeanswer

import com.google.gson.annotations.SerializedName

/**
 * Match on the JSON key when renaming fields: for example, "conversation_room_channel" fills
 * widget and "appid" fills appId. The two is_sended flags are typed as String, not Boolean.
 */
data class DataConversationResponse(

	@SerializedName("conversation_room_id")
	val id: Long? = null,

	@SerializedName("conversation_room_uuid")
	val uuid: String? = null,

	@SerializedName("conversation_room_channel")
	val widget: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("customer_sender_uuid")
	val customerSenderUuid: String? = null,

	@SerializedName("resolved_at")
	val resolvedAt: String? = null,

	@SerializedName("resolved_by_uuid")
	val resolvedByUuid: String? = null,

	@SerializedName("resolved_by_bot_uuid")
	val resolvedByBotUuid: String? = null,

	@SerializedName("appid")
	val appId: String? = null,

	@SerializedName("company_number_whatsapp_bussines_id")
	val companyNumberWaBusinessId: String? = null,

	@SerializedName("is_initiate")
	val isInitiate: Boolean = false,

	@SerializedName("is_initiate_created_at")
	val isInitiateCreatedAt : Boolean = false,

	@SerializedName("initiate_counter")
	val initiateCounter: Int? = 0,

	@SerializedName("is_sended_auto_responder")
	val isSendedAutoResponse: String? = null,

	@SerializedName("is_sended_auto_resolved")
	val isSendedAutoResolved: String? = null,

	@SerializedName("ignored_at")
	val ignoredAt: String? = null,

	@SerializedName("expired_at")
	val expiredAt: String? = null,

	@SerializedName("is_pause_resolved")
	val isPauseResolved: Boolean? = false,

	@SerializedName("division_tree_status")
	val divisionTreeStatus:Int? = 0
)
