/*
 * Runs a one-to-one chat screen on the MIMC messaging SDK. It lists the conversation from an
 * activity-scoped ChattingViewModel and sends text through it. It also creates a MIMCUser for the
 * logged-in account, with a token fetcher that posts credentials to the token endpoint and a
 * message handler that parses incoming payloads into Msg objects for the ViewModel.
 * onActivityCreated must run before the buttons are used, because it assigns chattingViewModel and
 * fromAccount. The adapter and the observers share the same mutable `data` list.
 */
package com.brilanex.yutang.Fragment.chat

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import json.JsonUtils
import com.brilanex.Tools.LoginGuard
import com.brilanex.yutang.Fragment.chat.adapter.ChatAdapter
import com.brilanex.yutang.Fragment.chat.extenstion.ringtongAndVibrator
import com.brilanex.yutang.Fragment.chat.extenstion.toast
import com.brilanex.yutang.Fragment.chat.mimc.Msg
import com.brilanex.yutang.Fragment.chat.model.ConversationItem
import com.brilanex.yutang.databinding.ChattingFragmentBinding
import com.google.gson.Gson
import com.weldatra.paysdk.common.Logger
import com.xiaomi.mimc.MIMCGroupMessage
import com.xiaomi.mimc.MIMCMessage
import com.xiaomi.mimc.MIMCMessageHandler
import com.xiaomi.mimc.MIMCOnlineMessageAck
import com.xiaomi.mimc.MIMCServerAck
import com.xiaomi.mimc.MIMCTokenFetcher
import com.xiaomi.mimc.MIMCUser
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private const val TAG = "ChattingFragment"


/**
 * Passed to MIMCUser.a with the account when the user is created.
 */
private const val appId: Long = 2882303761519203360

/**
 * appKey and appSecret go into the JSON body of every token request, together with the account and
 * regionKey.
 */
private const val appKey = "YOUR_APP_KEY"

private const val appSecret = "YOUR_APP_SECRET"

private const val regionKey = "REGION_CN"
/**
 * The token request appends api/account/token to this base, so the trailing slash is needed.
 */
private const val domain = "https://mimc.chat.xiaomi.net/"

class ChattingFragment : Fragment() {

    /**
     * Copied from the ViewModel's toAccount in onActivityCreated. The refresh button and the
     * newMessage observer read it, so they fail if they run before it is set.
     */
    lateinit var fromAccount: String
    private lateinit var chattingViewModel: ChattingViewModel
    private lateinit var binding: ChattingFragmentBinding
    private var navController: NavController? = null
    /**
     * Kept so onDestroy can reach it; the same object is stored as the ViewModel's localUser.
     */
    private var user: MIMCUser? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        binding = ChattingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter holds this exact list, so the messageList observer refills it with clear and
     * addAll instead of assigning a new list.
     */
    private var data = mutableListOf<ConversationItem>()
    private val chatAdapter = ChatAdapter(data)


    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        val layoutManager = binding.list.layoutManager as LinearLayoutManager
        // Stacks items from the bottom, so a short conversation sits next to the input field.
        layoutManager.stackFromEnd = true

        binding.list.adapter = chatAdapter
        binding.list.scrollToPosition(chatAdapter.itemCount - 1)

        // Uses chattingViewModel, which exists only after onActivityCreated. The input is cleared
        // only when send returns true, so the text stays if sending fails.
        binding.sendButton.setOnClickListener {
            val text = binding.editText.text
            Logger.d(TAG, "editText.text: $text")
            if (text == null || text.isEmpty()) {
                toast("不能为空")
                return@setOnClickListener
            }
            if(chattingViewModel.send(text.toString())){
                binding.editText.text?.clear()
            }
        }

        binding.refreshButton.setOnClickListener {
            // Reloads history only when a local user exists; while localUser is null, the tap does
            // nothing.
            chattingViewModel.localUser?.let { it1 -> chattingViewModel.loadHistory(fromAccount, it1) }

        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as BaseNotRollActivity).setisInputLayout(
            true
        )
        // Scoped to the activity, so fragments of the same activity share toAccount, the message
        // lists and localUser.
        chattingViewModel = ViewModelProvider(requireActivity()).get(ChattingViewModel::class.java)
        // Everything below runs only when LoginGuard returns an account. Without one, no user is
        // created and no observers are attached.
        LoginGuard(requireActivity(),true).getAccount()?.let { account ->
            this.fromAccount = chattingViewModel.toAccount
            user = this.newUser(account)
            user?.a()
            chattingViewModel.localUser = user



            // Skips the update when the incoming list equals the displayed one. Otherwise it
            // replaces the contents, redraws the list and jumps to the last item.
            chattingViewModel.messageList.observe(viewLifecycleOwner, Observer { messageList ->
                if (messageList != null) {
                    Logger.d(TAG, "messageList: $messageList")
                    if (messageList != data) {
                        data.clear()
                        data.addAll(messageList)
                        chatAdapter.notifyDataSetChanged()
                        binding.list.scrollToPosition(chatAdapter.itemCount - 1)
                    }
                }

            })
            chattingViewModel.progressBarVisibility.observe(viewLifecycleOwner, Observer {
                if (it) {
                    binding.progressCircular.show()
                } else {
                    binding.progressCircular.hide()
                }
            })


            // Owned by the activity rather than the view, so delivery continues while the activity
            // lives. Only messages whose sender equals this chat's fromAccount are passed to
            // receiveNew.
            chattingViewModel.newMessage.observe(requireActivity(), Observer { newFromAccount ->
                Logger.d(TAG, "newFromAccount: $newFromAccount")
                if (fromAccount == newFromAccount.fromAccount) {
                    Logger.d(TAG, "newFromAccount: ${newFromAccount.message}")
                    chattingViewModel.receiveNew(newFromAccount.message)
                }
            })


            user?.let { it1 ->
                chattingViewModel.loadHistory(chattingViewModel.toAccount, it1)
                Logger.d(TAG, "loadHistory")
            }
            // After a one-second wait, reloads history once per second until m() is non-null, then
            // stops. lifecycleScope cancels the loop when the fragment is destroyed.
            chattingViewModel.localUser?.let { it1 ->
                lifecycleScope.launch {
                    delay(1000)
                    while (true) {
                        chattingViewModel.loadHistory(chattingViewModel.toAccount, it1)
                        Logger.d(TAG, "loadInfo: isCacheToken ${it1.m()}")
                        if (it1.m() == null) {
                            delay(1000)
                        } else {
                            break
                        }
                    }
                }

            }

        } ?: this
    }

    /**
     * Builds the user with MIMCUser.a from appId, the account and the external cache path, which
     * is passed twice and may be null. It then registers the token fetcher, the status listener
     * and the message handler. If a returns null, nothing is registered and null is returned. The
     * user field is also assigned here.
     */
    private fun newUser(account: String): MIMCUser? {
        user = MIMCUser.a(appId, account, requireActivity().externalCacheDir?.path, requireActivity().externalCacheDir?.path)
        user?.let { user ->
            Logger.d(TAG, "newUser: return")
            user.registerTokenFetcher(object : MIMCTokenFetcher {
                // Makes a blocking OkHttp POST. It returns the whole response JSON as text when
                // its code is 200. Any other code, or any exception, including a missing body or
                // unparsable JSON, yields an empty string.
                override fun fetchToken(): String {
                    //get token 的 http 请求
                    val postData = JSONObject()
                        .put("appId", user.k())
                        .put("appKey", appKey)
                        .put("appSecret", appSecret)
                        .put("appAccount", account)
                        .put("regionKey", regionKey)
                        .toString()
                    Logger.d(TAG, "fetchToken: $account")
                    val JSON = "application/json;charset=utf-8".toMediaType()
                    val okHttpClient = OkHttpClient()
                    val request: Request = Request.Builder()
                        .url(domain + "api/account/token")
                        .post(postData.toRequestBody(JSON))
                        .build()
                    var responseObject: JSONObject? = null
                    try {
                        responseObject = JSONObject(
                            okHttpClient.newCall(request).execute().body!!.string()
                        )
                        val code = responseObject.getInt("code")
                        if (code != 200) {
                            Logger.w(TAG, "Error, code = $code")
                            return ""
                        }
                    } catch (e: Exception) {
                        Logger.e(TAG, "Get token exception: ", e)
                        return ""
                    }
                    return responseObject.toString()
                }
            })

            //注册在线状态监听器
            user.registerOnlineStatusListener { status, clientTypeDesc, userID, ipDesc ->
                Logger.d(
                    TAG, "registerOnlineStatusListener: $status,$clientTypeDesc,$userID,$ipDesc"
                )
            }

            //注册消息监听器
            user.registerMessageHandler(myMessageHandler)
        }
        return user
    }

    companion object {
        fun newInstance() = ChattingFragment()
    }

    /**
     * Each message has its own try, so a payload that fails to decode or parse is logged and
     * skipped without losing the rest. Payload bytes are read as UTF-8 and mapped to Msg by Gson.
     */
    private val myMessageHandler = object : MIMCMessageHandler {
        override fun handleMessage(messageList: List<MIMCMessage>?): Boolean {
            messageList?.forEach {
                try {
                    Logger.d(TAG, "handleMessage: $it")
                    val payload = it.payload.decodeToString()
                    val msg = Gson().fromJson(payload, Msg::class.java)

                    Logger.d(
                        TAG, "收到, 单聊消息, 来自" + it.b() + "-->发送给" + it.c() + ", packetId:" + it.a() + ", 内容:" + JsonUtils.json(msg.content) + ",索引" + it.e()
                    )
                    val fromAccount = it.b()
                    // Every incoming message is passed to the ViewModel whatever its sender. The
                    // ringtone and vibration play only when the sender is the account currently
                    // open in this chat.
                    chattingViewModel.receiveNewMessageFrom(fromAccount, msg)
                    Logger.d(TAG, "handleMessage: now chat man: $")
                    if (chattingViewModel.toAccount == fromAccount) {
                        ringtongAndVibrator(requireContext())
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "handleMessage: ${e.message}", e)
                }


            }
            // Reports the batch as handled even when some of its messages threw.
            return true
        }

        // The group, unlimited-group and pull-notification callbacks just return true. The ack,
        // timeout and online-message callbacks are left empty.
        override fun handleGroupMessage(messages: List<MIMCGroupMessage>?): Boolean {
            return true
        }

        override fun handleUnlimitedGroupMessage(messages: List<MIMCGroupMessage>?): Boolean {
            return true
        }

        override fun handleServerAck(ack: MIMCServerAck) {

        }

        override fun handleSendMessageTimeout(message: MIMCMessage) {

        }

        override fun handleSendGroupMessageTimeout(message: MIMCGroupMessage) {

        }

        override fun handleSendUnlimitedGroupMessageTimeout(message: MIMCGroupMessage) {

        }

        override fun handleOnlineMessage(message: MIMCMessage) {

        }

        override fun handleOnlineMessageAck(ack: MIMCOnlineMessageAck) {

        }

        override fun onPullNotification(start: Long, end: Long): Boolean {
            return true
        }


    }


    /**
     * Calls d() on the user created in onActivityCreated; if no user was created, nothing runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        user?.d()
    }
}
