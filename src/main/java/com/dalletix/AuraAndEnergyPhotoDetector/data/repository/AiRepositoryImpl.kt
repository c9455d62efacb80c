/*
 * Backs the AI assistant chat. It serves a fixed catalogue of templates and canned follow-up
 * questions built from string resources. It passes chat and message reads, inserts and deletes to
 * AssistantChatDao, forwards analytics events, and sends user messages to the AI service, then
 * saves the reply. Inserts stamp ids taken from getChatLastId or getChatLastModelId, and each
 * caller's callback is passed through to the DAO. The only mutable state is selectedColor:
 * getAnswerByTemplate writes it, and answersList reads it when rebuilding, so template 10's
 * buttons carry the last color given.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.data.repository

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.intl.Locale
import com.dalletix.AuraAndEnergyPhotoDetector.R
import com.dalletix.AuraAndEnergyPhotoDetector.data.assitant.ChatResponseData
import com.dalletix.AuraAndEnergyPhotoDetector.data.storageModule.AssistantChatDao
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.AssistantTemplateModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatMessageModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.ChatModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.GroupedChatHistoryModel
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageButton
import com.dalletix.AuraAndEnergyPhotoDetector.domain.model.ai_assistant_data.MessageType
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiRepository
import com.dalletix.AuraAndEnergyPhotoDetector.domain.repository.AiService
import com.dalletix.AuraAndEnergyPhotoDetector.utils.Constants
import com.brimetor.ecosystem.data.StoreOperationRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

/**
 * Every user-facing string comes from the injected application context; persistence, network calls
 * and analytics each go to one injected collaborator.
 */
class AiRepositoryImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val chatDataSource: AssistantChatDao,
    private val aiService: AiService,
    private val storeOperation: StoreOperationRepository,
): AiRepository {

    /**
     * Holds the color last passed with template id 10, starting from a fixed default. It is read
     * only while answersList runs, so the compatibility buttons embed whatever value is stored at
     * that moment.
     */
    private var selectedColor = mutableStateOf<String>("Черный")

    /**
     * Ten color choices with ids 1 to 10, shared by templates 3 and 6. Each button's answer is
     * color_template_answer formatted with the same localized name as its label, plus an icon.
     * These strings resolve once, when the repository is built.
     */
    private val colorButtons = listOf(
        MessageButton(1, context.getString(R.string.ColorBlack), context.getString(R.string.color_template_answer, context.getString(R.string.ColorBlack)), R.drawable.ic_blackname),
        MessageButton(2, context.getString(R.string.ColorGreen), context.getString(R.string.color_template_answer, context.getString(R.string.ColorGreen)), R.drawable.ic_greenname),
        MessageButton(3, context.getString(R.string.ColorRose), context.getString(R.string.color_template_answer, context.getString(R.string.ColorRose)), R.drawable.ic_pinkname),
        MessageButton(4, context.getString(R.string.ColorBlue), context.getString(R.string.color_template_answer, context.getString(R.string.ColorBlue)), R.drawable.ic_bluename),
        MessageButton(5, context.getString(R.string.ColorRed), context.getString(R.string.color_template_answer, context.getString(R.string.ColorRed)), R.drawable.ic_redname),
        MessageButton(6, context.getString(R.string.ColorWhite), context.getString(R.string.color_template_answer, context.getString(R.string.ColorWhite)), R.drawable.ic_whitename),
        MessageButton(7, context.getString(R.string.ColorYellow), context.getString(R.string.color_template_answer, context.getString(R.string.ColorYellow)), R.drawable.ic_yellowname),
        MessageButton(8, context.getString(R.string.ColorOrange), context.getString(R.string.color_template_answer, context.getString(R.string.ColorOrange)), R.drawable.ic_orangename),
        MessageButton(9, context.getString(R.string.ColorBrown), context.getString(R.string.color_template_answer, context.getString(R.string.ColorBrown)), R.drawable.ic_brownname),
        MessageButton(10, context.getString(R.string.ColorGray), context.getString(R.string.color_template_answer, context.getString(R.string.ColorGray)), R.drawable.ic_grayname)
    )

    /**
     * Rebuilt on every call rather than cached, which lets message 10 pick up the current
     * selectedColor; LocalDate.now() is also taken fresh each time. Only ids 3, 4, 5, 6 and 10
     * have a follow-up message.
     */
    private fun answersList(): List<ChatMessageModel>{
        return listOf(
            ChatMessageModel(
                3, context.getString(R.string.ai_template_3_message),
                MessageType.ButtonMessage, colorButtons, LocalDate.now(), 0
            ),
            ChatMessageModel(
                4, context.getString(R.string.ai_template_4_message),
                MessageType.ButtonMessage,
                listOf(
                    MessageButton(1, context.getString(R.string.LowButton),
                        context.getString(R.string.vibration_template_answer, context.getString(R.string.LowButton)), null),
                    MessageButton(2, context.getString(R.string.HighButton),
                        context.getString(R.string.vibration_template_answer, context.getString(R.string.HighButton)), null)), LocalDate.now(), 0),
            ChatMessageModel(
                5, context.getString(R.string.ai_template_5_message),
                MessageType.MessageFromChat, listOf(), LocalDate.now(), 0
            ),
            ChatMessageModel(
                6, context.getString(R.string.ai_template_3_message),
                MessageType.ButtonMessage, colorButtons, LocalDate.now(), 10
            ),
            ChatMessageModel(
                10, context.getString(R.string.ai_template_6_message),
                MessageType.ButtonMessage,
                listOf(
                    MessageButton(1, context.getString(R.string.BestButton),
                        context.getString(R.string.compatibility_template_answer, selectedColor.value, context.getString(R.string.BestButton)), null),
                    MessageButton(2, context.getString(R.string.WorstButton),
                        context.getString(R.string.compatibility_template_answer, selectedColor.value, context.getString(R.string.WorstButton)), null)), LocalDate.now(), 0)
        )
    }

    /**
     * Returns the canned follow-up for a template id, or null when the id is not 3, 4, 5, 6 or 10.
     * The color argument matters only for id 10; for any other id it is ignored and selectedColor
     * keeps its value.
     */
    override fun getAnswerByTemplate(
        id: Int,
        color: String
    ): ChatMessageModel?{
        // This must happen before answersList is built. For example, calling with id 10 and a
        // color stores that color first, so both rebuilt buttons hold
        // compatibility_template_answer formatted with that color and the Best or Worst label.
        if(id==10){
            selectedColor.value = color
        }
       // Stored ids are converted with toInt() before being compared, so matching uses their
       // integer value.
       return answersList().firstOrNull { it.id.toInt() == id  }
    }

    /**
     * A static catalogue of nine templates with ids 1 to 9, each with a matching second value and
     * drawable. Templates 2, 3, 6 and 7 are flagged needUpgrade, and only template 1 carries a
     * starting message. A new list with freshly resolved strings is built on each call.
     */
    override fun getAllTemplates(): List<AssistantTemplateModel>
            = listOf(
        AssistantTemplateModel(
            1, 1, R.drawable.temp_1,
            context.getString(R.string.ai_template_1), "soul_vibrations",
            context.getString(R.string.ai_template_1_message)
        ),
        AssistantTemplateModel(
            2, 2, R.drawable.temp_2,
            context.getString(R.string.ai_template_2), "aura_color_dependence",
            needUpgrade = true
        ),
        AssistantTemplateModel(
            3, 3, R.drawable.temp_3,
            context.getString(R.string.ai_template_3), "color_of_my_aura",
            needUpgrade = true
        ),
        AssistantTemplateModel(
            4, 4, R.drawable.temp_4,
            context.getString(R.string.ai_template_4), "vibration_frequency_and_food"
        ),
        AssistantTemplateModel(
            5, 5, R.drawable.temp_5,
            context.getString(R.string.ai_template_5), "dream_analysis"
        ),
        AssistantTemplateModel(
            6, 6, R.drawable.temp_6,
            context.getString(R.string.ai_template_6), "aura_compatibility",
            needUpgrade = true
        ),
        AssistantTemplateModel(
            7, 7, R.drawable.temp_7,
            context.getString(R.string.ai_template_7), "manage_stress",
            needUpgrade = true
        ),
        AssistantTemplateModel(
            8, 8, R.drawable.temp_8,
            context.getString(R.string.ai_template_8), "health_and_wellness"
        ),
        AssistantTemplateModel(
            9, 9, R.drawable.temp_9,
            context.getString(R.string.ai_template_9), "life_balance"
        ),
    )

    override fun getChatHistory(): List<GroupedChatHistoryModel> {
        // Groups every chat model by date and orders the groups by ascending date through
        // toSortedMap. Each date is then formatted with Constants.DATE_FORMAT_CHAT_HISTORY, and
        // models within a group keep the DAO's order. An empty DAO result gives an empty list.
        return chatDataSource.getChatModelsHistory()
            .groupBy { it.date }
            .toSortedMap()
            .map { (date, chatModels) ->
                GroupedChatHistoryModel(
                    date.format(DateTimeFormatter.ofPattern(Constants.DATE_FORMAT_CHAT_HISTORY)),
                    chatModels)
            }
    }

    override fun getAllMessagesFromDB(): List<ChatMessageModel>
        = chatDataSource.getChatMessages()

    /**
     * A null id returns the DAO's last model instead of doing a lookup; either branch can yield
     * null.
     */
    override fun getChatTemplate(id: Long?): ChatModel? {
        return if(id!=null)chatDataSource.getSelectedModel(id)
            else chatDataSource.getLastModel()
    }
    override fun getAllMessagesFromChat(id: Long): List<ChatMessageModel>
        = chatDataSource.getChatMessagesTemplate(id)

    /**
     * The incoming id is discarded and replaced with getChatLastId(), so the message is filed
     * under the id the DAO reports as latest. update runs from the DAO's completion callback.
     */
    override fun addMessageToDB(message: ChatMessageModel, update : ()->Unit){
        chatDataSource.insertNewMessage(message.copy(id = chatDataSource.getChatLastId())){
            update()
        }
    }

    override fun addHelloMessageToDB(update: () -> Unit) {
        // The greeting is filed under the same latest id that addMessageToDB uses. Its text is
        // resolved at call time, with HelloMessage type and no buttons.
        val chatId = chatDataSource.getChatLastId()
        val startMessage =  ChatMessageModel(
            chatId, context.getString(R.string.message_hello),
            MessageType.HelloMessage, listOf(), LocalDate.now()
        )
        chatDataSource.insertNewMessage(startMessage){
            update()
        }
    }

    /**
     * Like addMessageToDB, this overwrites the model's id, here with getChatLastModelId(). update
     * receives the Long that the DAO passes to its callback.
     */
    override fun addModelToDB(template: ChatModel, update: (Long) -> Unit) {
        chatDataSource.insertNewModel(template.copy(id = chatDataSource.getChatLastModelId())){
            update(it)
        }
    }
    /**
     * This overload takes several message ids; the single-id overload below uses the DAO's
     * matching single-id call.
     */
    override fun deleteMessageDB(messageIdList: List<Long>, update : ()->Unit){
        chatDataSource.deleteMessages(messageIdList){
            update()
        }
    }
    override fun deleteMessageDB(id: Long, update : ()->Unit){
        chatDataSource.deleteMessages(id){
            update()
        }
    }
    override fun deleteChatModelDB(id: Long, update : ()->Unit){
        chatDataSource.deleteChatModel(id){
            update()
        }
    }
    /**
     * Gives the DAO the hello text as resolved now, so stored greetings can be rewritten with the
     * current resource value.
     */
    override fun changeHelloMessage(){
        chatDataSource.changeMessagesHello(context.getString(R.string.message_hello))
    }

    /**
     * Both analytics overloads forward unchanged to StoreOperationRepository; the second adds one
     * key and value.
     */
    override fun logAnalytics(event: String) {
        storeOperation.logEvent(event)
    }

    override fun logAnalytics(event: String, key: String, value: String) {
        storeOperation.logEvent(event, key, value)
    }

    /**
     * Sends one user message to the AI service and saves a usable reply as a new message. On every
     * other outcome it calls onError, or update when onError is null, so the caller's loading path
     * always ends.
     */
    override suspend fun sendToApi(model: ChatMessageModel, onError: (() -> Unit)?, update: () -> Unit) {
        try {
            // The current locale's language code, for example "en", is placed in the instruction
            // suffix so the reply comes back in that language.
            val language = Locale.current.language
            // A fixed instruction suffix is appended to the user's text for the request only; the
            // model passed in is not changed.
            val messageWithContext = "${model.message}" +
                    " write your answer in no more than 100 words. write your answer in a spiritual tone. only answer questions related to spiritual growth. Answer the rest of the questions that you can only talk about topics of spiritual growth. don't mention that you are an artificial intelligence model. Answer only on $language language"
            val response = aiService.getMessage(messageWithContext)

            // The response must be an HTTP success and also have a non-null message field; a
            // successful response without a message takes the error branch.
            if (response.isSuccessful && response.body()?.message != null) {
                val chatResponse: ChatResponseData? = response.body()
                // The reply is saved as a copy of the sent message with only its id and text
                // replaced, so all its other fields are carried over. The id comes from
                // getChatLastId(), as with other inserts.
                chatDataSource.insertNewMessage(model.copy(id = chatDataSource.getChatLastId(), message = chatResponse?.message.toString())) {
                    update()
                }
            } else {
                // Обрабатываем ошибки
                storeOperation.logEvent("AI.generation.error", "error code", response.code(), "timeout", "60")
                (onError ?: update)()
            }
        }catch (e : Exception){
            // Any exception, including network failure, ends here; onError (else update) ends the loading.
            e.printStackTrace()
            (onError ?: update)()
            // A cancelled caller stays cancelled.
            if (e is CancellationException) throw e
        }
    }

}
