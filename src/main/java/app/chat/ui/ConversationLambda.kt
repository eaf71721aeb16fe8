package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The channel form's name: every edit goes to [onBack] with the whole text. */
@Composable
fun ConversationLambda(title: String, onBack: (String) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text("CHANNEL NAME", color = ChatColors.textSecondary, fontSize = 10.sp, fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace, letterSpacing = 2.sp)
        OutlinedTextField(
            value = title,
            onValueChange = onBack,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("channel-name") },
            singleLine = true,
        )
    }
}
