/*
 * Compose screens for a chat client: a new-chat button bar, a list panel, a create form, message
 * bubbles, a room view with a draft box, room list rows, notices, and the ChatScreen entry point
 * that ties them to a ConversationState. ChatScreen collects the view model's UI state, rooms and
 * per-room messages, calls connect(title) once per title, and then picks exactly one view. That
 * view is an open room when activeRoomId is set, otherwise a screen chosen by the ordinal of
 * newChatMode, otherwise the room list scaffold. The components keep no state of their own except
 * RoomScreen's draft text and scroll position, and report every action through callbacks.
 * formatTime turns epoch-millisecond timestamps into the relative or clock labels shown under
 * bubbles and in room rows.
 */
@file:JvmName("ChatComponents")

package alerts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.ui.Body
import app.alerts.ui.ConversationState
import app.alerts.ui.collectAsHolder
import app.chat.ui.ChatColors
import com.drasaza.alerts.data.MxMessage
import com.drasaza.alerts.data.MxRoom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Scaffold whose top bar hands onThird to NewChatBar, with two buttons below spaced evenly across
 * the width. In ChatScreen, newChatMode ordinal 1 wires onFirst, onSecond and onThird to the view
 * model's first(), second() and third().
 */
@Composable
fun ButtonBar(onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit) {
    Scaffold(
        topBar = { NewChatBar(ScreenTextLambda.newChatTitle, ScreenTextLambda.closeButton, onThird) },
        containerColor = ChatColors.ownText,
        content = { padding ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                Button(onClick = { onFirst() }) {
                    Text("New DM")
                }
                Button(onClick = { onSecond() }) {
                    Text("New Channel")
                }
            }
        }
    )
}

/**
 * Panel with a Back button that calls onAction, a title, a spinner while flag1 is true, and a lazy
 * list of strings. Tapping a row calls onFirst with that row's string, and when flag2 is true each
 * row also gets a DM button that calls onSecond with the same string.
 */
@Composable
fun StatusPanel(
    title: String,
    items: List<String>,
    flag1: Boolean,
    flag2: Boolean,
    onFirst: (String) -> Unit,
    onSecond: (String) -> Unit,
    onAction: () -> Unit
) {
    Scaffold(
        topBar = {
            Button(onClick = { onAction() }) {
                Text("Back")
            }
        },
        containerColor = ChatColors.ownText,
        content = { padding ->
            Column(Modifier.fillMaxWidth().padding(padding).padding(16.dp)) {
                Text(title, color = ChatColors.text, fontSize = 11.sp)
                if (flag1) {
                    CircularProgressIndicator(color = ChatColors.background)
                }
                LazyColumn {
                    items(items) { item ->
                        Row(modifier = Modifier.clickable { onFirst(item) }) {
                            Text(item, color = ChatColors.text, fontSize = 12.sp)
                            if (flag2) {
                                Button(onClick = { onSecond(item) }) {
                                    Text("DM")
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Create form built from caller-owned values. Both text fields show title and subtitle as passed
 * in and forward each edit through onFirst and onSecond, so typing only sticks if the caller feeds
 * the new value back. The enabled flag only controls the spinner. Create is enabled by title
 * alone: "" or "   " disables it, while "a" enables it.
 */
@Composable
fun ConversationScreen(
    title: String,
    items: List<String>,
    subtitle: String,
    options: List<String>,
    enabled: Boolean,
    visible: Boolean,
    hint: String?,
    onFirst: (String) -> Unit,
    onSecond: (String) -> Unit,
    onThird: (String) -> Unit,
    onFourth: (String) -> Unit,
    onFifth: () -> Unit,
    onSixth: () -> Unit
) {
    Scaffold(
        topBar = {
            Button(onClick = { onSixth() }) {
                Text("Cancel")
            }
        },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                if (visible) {
                    // With visible true and a null hint, an empty Text is still drawn above the
                    // Create button.
                    Text(hint ?: "", color = ChatColors.muted, fontSize = 10.sp)
                }
                // Create has no link to the enabled parameter, so it stays clickable while the
                // spinner shows, as long as the title is not blank.
                Button(onClick = { onFifth() }, enabled = title.isNotBlank()) {
                    Text("Create")
                }
            }
        },
        containerColor = ChatColors.ownText,
        content = { padding ->
            Column(modifier = Modifier.fillMaxWidth().padding(padding).padding(16.dp)) {
                OutlinedTextField(value = title, onValueChange = { onFirst(it) })
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(value = subtitle, onValueChange = { onSecond(it) })
                if (enabled) {
                    CircularProgressIndicator(color = ChatColors.background)
                }
                // Options and items share one LazyColumn, so options always scroll above items.
                // Options use the regular text color and call onThird, while items are muted and
                // call onFourth.
                LazyColumn {
                    items(options) { option ->
                        Text(
                            option,
                            modifier = Modifier.clickable { onThird(option) },
                            color = ChatColors.text,
                            fontSize = 12.sp
                        )
                    }
                    items(items) { item ->
                        Text(
                            item,
                            modifier = Modifier.clickable { onFourth(item) },
                            color = ChatColors.muted,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    )
}

/**
 * Lays out one message from its isOwn flag. Own messages sit at the end edge with own colors and
 * no sender line. Other messages sit at the start edge with the sender name above them. The
 * timestamp label below the bubble comes from formatTime.
 */
@Composable
fun MessageBubble(message: MxMessage) {
    val own = message.isOwn
    val bubble = if (own) ChatColors.ownBubble else ChatColors.otherBubble
    val textColor = if (own) ChatColors.ownText else ChatColors.otherText
    val align = if (own) androidx.compose.ui.Alignment.End else androidx.compose.ui.Alignment.Start
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = align
    ) {
        if (!own) {
            Text(
                message.senderName,
                modifier = Modifier.padding(start = 4.dp, bottom = 3.dp),
                color = ChatColors.background,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 1.sp
            )
        }
        // The bubble is a fixed 280dp wide whatever the body length, so a one-word message still
        // gets a full-width box, and isOwn only moves it between the edges.
        Box(
            modifier = Modifier
                .width(280.dp)
                .background(bubble)
                .padding(12.dp, 8.dp)
        ) {
            Text(
                message.body,
                color = textColor,
                fontSize = 13.sp,
                fontFamily = FontFamily.Monospace,
                lineHeight = 18.sp
            )
        }
        Spacer(Modifier.height(2.dp))
        // formatTime reads the clock while composing, so a "just now" label stays as it is until
        // this bubble is composed again.
        Text(
            formatTime(message.ts),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = ChatColors.text,
            fontSize = 9.sp,
            fontFamily = FontFamily.Monospace
        )
    }
}

/**
 * Room view with a title bar, a scrolling message list, an optional error line and a draft box.
 * The "<" icon calls onOpen, tapping the error text calls onBack, and sending goes through onSend.
 * The room name falls back to "" when room is null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoomScreen(
    room: MxRoom?,
    messages: List<MxMessage>,
    onOpen: () -> Unit,
    onSend: (String) -> Unit,
    text: String?,
    onBack: () -> Unit
) {
    // The draft lives only in this composable. It survives recomposition but is lost when
    // RoomScreen leaves the composition.
    var input by remember { mutableStateOf("") }
    val listState = rememberLazyListState()
    // Keep the newest message in view when the list grows
    LaunchedEffect(messages.size) {
        // On an empty list, messages.size - 1 would be index -1, so the scroll is skipped.
        if (messages.isNotEmpty()) {
            listState.animateScrollToItem(messages.size - 1)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(room?.name ?: "", color = ChatColors.text, fontSize = 11.sp) },
                navigationIcon = {
                    IconButton(onClick = { onOpen() }) {
                        Text("<", color = ChatColors.text)
                    }
                }
            )
        },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // A non-null text is shown as an error line, and tapping it calls onBack.
                if (text != null) {
                    Text(
                        text,
                        modifier = Modifier.clickable { onBack() },
                        color = ChatColors.error,
                        fontSize = 11.sp
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = input,
                        onValueChange = { input = it },
                        modifier = Modifier.weight(1f)
                    )
                    // A blank draft such as "  " is ignored and left in the field. Any other draft
                    // is passed to onSend untrimmed and then cleared.
                    IconButton(onClick = {
                        if (input.isNotBlank()) {
                            onSend(input)
                            input = ""
                        }
                    }) {
                        Text(">", color = ChatColors.text)
                    }
                }
            }
        },
        containerColor = ChatColors.ownText,
        content = { padding ->
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize().padding(padding)
            ) {
                items(messages) { message ->
                    MessageBubble(message)
                }
            }
        }
    )
}

/**
 * Room list entry made of a square avatar, a name and time line, and an optional preview line.
 * Tapping anywhere on the row calls onOpen.
 */
@Composable
fun RoomRow(room: MxRoom, onOpen: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOpen() }
            .padding(16.dp, 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(42.dp)
                .background(ChatColors.otherBubble)
                .clip(RoundedCornerShape(0)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                if (room.isDM) {
                    // DMs show the first character of the name in upper case, so "alice" gives
                    // "A", and an empty name gives an empty avatar. All other rooms show "#".
                    room.name.take(1).uppercase()
                } else {
                    "#"
                },
                color = ChatColors.background,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    room.name,
                    modifier = Modifier.weight(1f),
                    color = ChatColors.otherText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Monospace,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A lastTs of 0 or below counts as no activity, so no time label is drawn and the
                // name takes the whole line.
                if (room.lastTs > 0L) {
                    Text(
                        formatTime(room.lastTs),
                        color = ChatColors.text,
                        fontSize = 10.sp,
                        fontFamily = FontFamily.Monospace
                    )
                }
            }
            // The preview line and its spacer appear only when lastMessage is non-null. An empty
            // string still adds them.
            room.lastMessage?.let { lastMessage ->
                Spacer(Modifier.height(3.dp))
                Text(
                    lastMessage,
                    color = ChatColors.muted,
                    fontSize = 11.sp,
                    fontFamily = FontFamily.Monospace,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Centers one monospaced label in all of the space its parent allows.
 */
@Composable
fun Heading(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text,
            color = ChatColors.text,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
    }
}

/**
 * Top-level chat view with fixed priority. An open room wins over the new-chat screens, and those
 * win over the room list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(viewModel: ConversationState, title: String) {
    // Held as the states that the compiled-form bodies of the room list read too.
    val uiStateHolder = viewModel.uiState.collectAsHolder()
    val roomList = viewModel.rooms.collectAsHolder()
    val uiState by uiStateHolder
    val rooms by roomList
    val messages by viewModel.messages.collectAsState()
    // Keyed on title, so connect runs on first composition and again only when title changes, not
    // on every recomposition.
    LaunchedEffect(title) {
        viewModel.connect(title)
    }
    val activeId = uiState.activeRoomId
    // The early return after RoomView means neither the new-chat screens nor the room list are
    // composed while a room is open.
    if (activeId != null) {
        // The active id may not be in the current room list yet; the room then shows an empty
        // title until sync brings it. A room with no cached messages gets an empty list rather
        // than null.
        val room = rooms.firstOrNull { it.id == activeId } ?: MxRoom(activeId, "", false, null, null, 0L)
        val list = messages[activeId] ?: emptyList()
        RoomView(viewModel, room, list, uiState.sendError)
        return
    }
    // The choice depends on enum position, so reordering newChatMode's constants changes which
    // screen appears. Ordinal 0 and any ordinal above 3 fall through to the room list.
    when (uiState.newChatMode.ordinal) {
        1 -> ButtonBar(
            onFirst = { viewModel.first() },
            onSecond = { viewModel.second() },
            onThird = { viewModel.third() }
        )
        2 -> DmSearchScreen(viewModel, uiState)
        3 -> ChannelFormScreen(viewModel, uiState)
        else -> {
            // syncing is collected only in the room-list branch and is shared by the top bar and
            // the list body.
            val syncing = viewModel.syncing.collectAsHolder()
            Scaffold(
                topBar = { Body(ScaffoldComposable(syncing, viewModel, roomList)) },
                containerColor = ChatColors.ownText,
                content = { padding ->
                    RoomListScreen(padding, title, viewModel, uiStateHolder, roomList, syncing)
                }
            )
        }
    }
}

/**
 * Static loading view with a centered spinner and a fixed label. It takes no input and makes no
 * callbacks.
 */
@Composable
fun ConnectingNotice() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = ChatColors.background)
        Spacer(Modifier.height(16.dp))
        Text(
            "CONNECTING TO NEXMSG...",
            color = ChatColors.text,
            fontSize = 11.sp,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
    }
}

/**
 * Error view that always shows the title. The RETRY button appears only when detail is non-null,
 * and onRetry receives that detail string.
 */
@Composable
fun UnavailableNotice(title: String, detail: String?, onRetry: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "NEXMSG UNAVAILABLE",
            color = ChatColors.error,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
        Spacer(Modifier.height(12.dp))
        Text(title, color = ChatColors.muted, fontSize = 11.sp, fontFamily = FontFamily.Monospace)
        if (detail != null) {
            Spacer(Modifier.height(24.dp))
            OutlinedButton(
                onClick = { onRetry(detail) },
                border = ButtonDefaults.outlinedButtonBorder.copy(brush = SolidColor(ChatColors.background))
            ) {
                Text("RETRY", fontFamily = FontFamily.Monospace)
            }
        }
    }
}

/**
 * Works from elapsed = now - timestamp in milliseconds. Under 60000 gives "just now", and under an
 * hour gives whole minutes rounded down, so 150000 gives "2m ago". Under 24 hours gives the clock
 * time, and anything older adds month and day. A timestamp in the future makes elapsed negative,
 * which also gives "just now".
 */
fun formatTime(timestamp: Long): String {
    val now = System.currentTimeMillis()
    val elapsed = now - timestamp
    return when {
        elapsed < 60000L -> "just now"
        elapsed < 3600000L -> "${elapsed / 60000}m ago"
        // The cut-off is 24 elapsed hours, not the calendar day. A message sent at 23:00 and
        // viewed at 09:00 the next day shows "23:00" with no date. Both patterns use the default
        // locale and time zone.
        elapsed < 86400000L -> SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(timestamp))
        else -> SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(Date(timestamp))
    }
}
