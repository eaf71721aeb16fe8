/*
 * Adds the items of a member-management list to a lazy list: a header, the current members, a
 * search field, and then either matching invitees or a no-results message. The caller owns all
 * state: searchQuery is shown as given, and every edit is reported through onAddClick, so the
 * caller must feed the new text back. Tapping a member's icon reports that member through
 * onUserClick, and invitee rows report through onInviteClick. UserResultRow is a separate
 * composable that makes a whole row tappable for one user.
 */
package alerts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.ChatColors
import app.chat.ui.ConversationLambda
import com.drasaza.alerts.data.MatrixRepository

fun LazyListScope.MembersListContent(
    members: List<MatrixRepository.MxUser>,
    searchQuery: String,
    invitees: List<MatrixRepository.MxUser>,
    canAdd: Boolean,
    title: String,
    onBack: (String) -> Unit,
    onUserClick: (MatrixRepository.MxUser) -> Unit,
    onAddClick: (String) -> Unit,
    onInviteClick: (MatrixRepository.MxUser) -> Unit,
) {
    // The header item is always emitted first, even when there are no members and no query.
    item { ConversationLambda(title, onBack) }

    // With an empty member list, both the section header and the member rows are omitted.
    if (members.isNotEmpty()) {
        item { MembersSectionHeader() }
        // The key is userId, so member userIds must be unique. A lazy list rejects duplicate keys.
        items(members, key = { it.userId }) { user ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Avatar with the first letter of the display name
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(ChatColors.mutedBackground, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // take(1) on an empty displayName yields "", which leaves the avatar blank
                    // without throwing. For example, "alice" becomes "A".
                    Text(
                        user.displayName.take(1).uppercase(),
                        color = ChatColors.accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                    )
                }
                // weight(1f) lets the name column take the leftover width, which pushes the icon
                // button to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        user.displayName,
                        color = ChatColors.textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.Monospace,
                    )
                    Text(
                        user.userId,
                        color = ChatColors.textSecondary,
                        fontSize = 10.sp,
                        fontFamily = FontFamily.Monospace,
                    )
                }
                // Only this icon button is tappable; the row itself has no click handler.
                IconButton(
                    onClick = { onUserClick(user) },
                    modifier = Modifier.size(32.dp)
                ) {
                    RemoveMemberIcon()
                }
            }
            // The divider sits inside the item lambda, so it belongs to and scrolls with each
            // member row.
            HorizontalDivider(thickness = 0.5.dp, color = ChatColors.divider)
        }
    }

    // The label and the field share one item, so they always appear together and after all
    // members.
    item {
        Text(
            "ADD MEMBERS",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = ChatColors.textSecondary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp,
        )
        // onValueChange passes the full new text to onAddClick on every keystroke, not on a button
        // press. If the caller does not update searchQuery, the field will not change.
        OutlinedTextField(
            value = searchQuery,
            onValueChange = onAddClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            textStyle = LocalTextStyle.current.copy(fontSize = 13.sp, fontFamily = FontFamily.Monospace),
            placeholder = { SearchPlaceholder() },
            leadingIcon = { SearchIcon() },
            trailingIcon = if (canAdd) {
                { SearchTrailingIcon() }
            } else {
                // With canAdd false no trailing icon slot is given, so the field shows none.
                null
            },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = ChatColors.textPrimary,
                unfocusedTextColor = ChatColors.textPrimary,
                cursorColor = ChatColors.accent,
                focusedBorderColor = ChatColors.accent,
                unfocusedBorderColor = ChatColors.divider,
            ),
        )
    }

    when {
        // Results appear only once the query has at least 2 characters. For example, "a" shows
        // nothing below the field. The "invitee:" prefix keeps these keys apart from member keys
        // for the same userId.
        searchQuery.length >= 2 && invitees.isNotEmpty() -> {
            items(invitees, key = { "invitee:${it.userId}" }) { user -> InviteeRow(user, members, onInviteClick) }
        }
        // The no-results message needs canAdd to be false as well. With canAdd true, an empty
        // result shows nothing under the field.
        searchQuery.length >= 2 && !canAdd && invitees.isEmpty() -> {
            item { NoResultsMessage() }
        }
    }
}

/**
 * Unlike member rows, the whole row is clickable and the avatar is larger, 40dp instead of 32dp.
 */
@Composable
fun UserResultRow(
    user: MatrixRepository.MxUser,
    onUserClick: (MatrixRepository.MxUser) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onUserClick(user) }
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar with the first letter of the display name
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(ChatColors.mutedBackground, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                user.displayName.take(1).uppercase(),
                color = ChatColors.accent,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
            )
        }
        Column {
            Text(
                user.displayName,
                color = ChatColors.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
            )
            Text(
                user.userId,
                color = ChatColors.textSecondary,
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace,
            )
        }
    }
    // The divider is emitted after the Row rather than inside it, so the caller's container
    // decides where it goes; in a Column it sits below the row.
    HorizontalDivider(thickness = 0.5.dp, color = ChatColors.divider)
}
