/*
 * Supplies small pieces of Compose screen content as instances of one function type: icons, single
 * text labels, circular progress indicators and one row that holds two texts. An integer index
 * selects the content. Each call takes the composer and a change-flag number. It returns early
 * through skipToGroupEnd when the low two flag bits equal 2 and the composer reports it can skip.
 * Otherwise it emits its content through IconKt.Icon, TextComponents.text or
 * ProgressIndicators.circular. Two branches build vector images on first use and store them in
 * shared static slots (IconCache.refresh and NavIcons.arrowBack), so later calls from any instance
 * reuse them. The companion object holds one preset instance for each index from 0 to 28.
 */
package alerts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Applier
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.Icons
import composite.CompositeKeys
import font.FontFamilies
import font.FontWeights
import graphics.BaseColors
import graphics.ColorFactory
import graphics.SolidBrush
import icons.IconCache
import layout.RowLayout
import material.IconKt
import material.ProgressIndicators
import material.TextComponents
import navicons.NavIcons
import node.ComposeNodeOps
import runtime.Composer
import runtime.ComposerNodes
import runtime.PathBuilder
import theme.ChatColors
import ui.ComposedModifiers
import units.UnitConverters
import vector.ImageVectorBuilder

/**
 * A single composable lambda type serves many pieces of screen content. The index fixed at
 * construction picks which branch of invoke runs.
 */
public class ScreenTextLambda(
    @JvmField public val index: Int,
) : (Any?, Any?) -> Any? {
    /**
     * o1 must be the Composer and o2 a Number holding the change flags. Any other argument type
     * fails the cast with a ClassCastException. Every branch returns Unit,
     * whether it skipped or emitted content.
     */
    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? {
        // Modifier is used only as the starting modifier handed to c_2.f in branches 10, 11 and 16
        // and to b_2.h in branch 26; the other branches ignore it.
        val emptyModifier = Modifier
        val unit = Unit
        // Indices 0 to 27 each have their own branch, and every other value, including 28 and
        // negative numbers, falls to the else branch. Each branch carries its own copy of the skip
        // test ahead of its content, so a new index needs that test too. Without it, the branch
        // would emit even when the composer asked to skip.
        return when (index) {
            0 -> {
                // The first argument is cast before the flags are examined, so a wrong first
                // argument throws even on a call that would otherwise be skipped.
                val composer = o1 as Composer
                // Skip when nothing changed and the composer allows skipping
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    // Worked example: flags 6 give 6 and 3 = 2, so this path runs if skipping() is
                    // true. Flags 0, 1 or 3 give a value other than 2, so the content is emitted
                    // and skipping() is never called, because && short-circuits.
                    composer.skipToGroupEnd()
                } else {
                    // IconCache.refresh is static state shared by every instance. The path below
                    // runs only when the slot is null; once a vector is stored, later calls go
                    // straight to the Icon call.
                    var refresh = IconCache.refresh
                    if (refresh == null) {
                        // The builder takes the name string and false, while branch 19 passes true
                        // for its image; every path added to it uses the brush made two lines
                        // down.
                        val builder = ImageVectorBuilder("Filled.Refresh", false)
                        val fillType = DefaultFillType
                        // The path is filled with a solid brush of BaseColors.black; the tint
                        // given to Icon is a separate argument.
                        val brush = SolidBrush(BaseColors.black)
                        val path = PathBuilder(2)
                        // Starting at (17.65, 6.35), the absolute curve ends at (12, 4), and the
                        // relative curve after it adds (-7.99, 8) to reach (4.01, 12). Relative
                        // commands are offsets from the current point, so editing one endpoint
                        // shifts every later relative point.
                        path.moveTo(17.65f, 6.35f)
                        path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
                        path.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
                        // The reflective curve lists only one control point and the end: (4.01 +
                        // 7.99, 12 + 8) = (12, 20). The next relative curve then ends at (19.73,
                        // 14).
                        path.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f)
                        path.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
                        // A relative horizontal line moves 2.08 left, from (19.73, 14) to (17.65,
                        // 14).
                        path.horizontalLineToRelative(-2.08f)
                        // The next three curves run (17.65, 14) → (12, 18) → (6, 12) → (12, 6),
                        // and the curve after them ends at (16.22, 7.78).
                        path.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
                        path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
                        path.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f)
                        path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
                        // From here the path goes to (13, 11), then 7 to the right to (20, 11),
                        // then to (20, 4). The last relative line of (-2.35, 2.35) lands back on
                        // the start point (17.65, 6.35), so close() adds no extra edge.
                        path.lineTo(13.0f, 11.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.verticalLineTo(4.0f)
                        path.lineToRelative(-2.35f, 2.35f)
                        path.close()
                        // path.nodes is read only after close(), so the closing command is part of
                        // what addPath receives.
                        ImageVectorBuilder.addPath(builder, path.nodes, brush)
                        // The vector is stored in the static slot only after its path is complete,
                        // so this code never leaves a partly built image in IconCache.refresh.
                        refresh = builder.build()
                        IconCache.refresh = refresh
                    }
                    // Branches 2, 7, 13, 15, 18, 19, 22 and 24 use the same call shape, with the
                    // trailing 48 and 4. Each differs from this one only in image, description and
                    // tint.
                    IconKt.Icon(refresh, "Refresh", null, ChatColors.accent, composer, 48, 4)
                }
                unit
            }
            // Branches 1, 4, 5, 6, 8, 9, 12, 14, 17, 20, 21, 23, 25, 27 and the else branch all
            // emit a single monospace text.
            1 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The family and the 12 sp size are computed before the call and passed by
                    // position. TextComponents.text takes 21 arguments here, so reordering its
                    // parameters would change what same-typed literals mean without any change to
                    // this code.
                    val family = FontFamilies.monospace
                    val fontSize = UnitConverters.sp(12)
                    // Unlike branches 9, 12, 17 and 20, this text uses ChatColors.textSecondary at
                    // 12 sp rather than ChatColors.muted at 13 sp.
                    TextComponents.text(
                        "You'll need to sign in again to access your alerts.",
                        null,
                        ChatColors.textSecondary,
                        fontSize,
                        null,
                        null,
                        family,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        130994,
                    )
                }
                // Both the skipped and the emitted path return the same value.
                unit
            }
            2 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // ExitToApp comes from the auto-mirrored icon set, while the other built-in
                    // icons here come from Icons.Filled.
                    IconKt.Icon(Icons.AutoMirrored.Filled.ExitToApp, "Logout", null, ChatColors.muted, composer, 48, 4)
                }
                unit
            }
            3 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This Icon call passes 0L in the tint position and 12 as the last number,
                    // where the other built-in icons pass a ChatColors value and 4.
                    IconKt.Icon(Icons.Filled.Add, "Add Alert", null, 0L, composer, 48, 12)
                }
                unit
            }
            4 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The size position holds 0L, so no font size is set. The position that branch
                    // 8 fills with a letterSpacing value gets sp(1) directly, and the color is
                    // ChatColors.danger.
                    val family = FontFamilies.monospace
                    TextComponents.text(
                        "Sign out?",
                        null,
                        ChatColors.danger,
                        0L,
                        null,
                        null,
                        family,
                        UnitConverters.sp(1),
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12582918,
                        0,
                        130874,
                    )
                }
                unit
            }
            5 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Colour and size positions hold 0L, so among the styling arguments only the
                    // monospace family is set. Branch 6 makes the identical call with a different
                    // string.
                    TextComponents.text(
                        "Email",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        FontFamilies.monospace,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131006,
                    )
                }
                unit
            }
            6 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same arguments as branch 5, with only the label string changed.
                    TextComponents.text(
                        "Password",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        FontFamilies.monospace,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131006,
                    )
                }
                unit
            }
            7 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same image as branch 3, but with the ChatColors.accent tint and the 48 and 4
                    // pair used by most Icon calls here.
                    IconKt.Icon(Icons.Filled.Add, "New", null, ChatColors.accent, composer, 48, 4)
                }
                unit
            }
            8 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The 10 sp size and 1 sp letter spacing are computed first. Branch 25 uses
                    // the same argument layout and trailing numbers with 22 sp and 8 sp.
                    val family = FontFamilies.monospace
                    val fontSize = UnitConverters.sp(10)
                    val letterSpacing = UnitConverters.sp(1)
                    TextComponents.text(
                        "CHANNEL NAME",
                        null,
                        ChatColors.muted,
                        fontSize,
                        null,
                        null,
                        family,
                        letterSpacing,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12585990,
                        0,
                        130866,
                    )
                }
                unit
            }
            9 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 9, 12, 17 and 20 make the identical muted, 13 sp call and differ
                    // only in the string.
                    val family = FontFamilies.monospace
                    val fontSize = UnitConverters.sp(13)
                    TextComponents.text(
                        "channel-name",
                        null,
                        ChatColors.muted,
                        fontSize,
                        null,
                        null,
                        family,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        130994,
                    )
                }
                unit
            }
            10 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the only Icon call in the file that passes a modifier. It is the
                    // result of c_2.f applied to emptyModifier with 16, and the trailing numbers
                    // are 432 and 0.
                    val icon = Icons.Filled.Close
                    val tint = ChatColors.danger
                    IconKt.Icon(
                        icon,
                        "Remove",
                        androidx.compose.foundation.layout.c_2.f(emptyModifier, 16),
                        tint,
                        composer,
                        432,
                        0,
                    )
                }
                unit
            }
            11 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 11 and 16 make the same call: c_2.f with 18, ChatColors.accent, 2,
                    // and the same trailing values 390 and 24.
                    ProgressIndicators.circular(
                        androidx.compose.foundation.layout.c_2.f(emptyModifier, 18),
                        ChatColors.accent,
                        2,
                        0L,
                        0,
                        composer,
                        390,
                        24,
                    )
                }
                unit
            }
            12 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val family = FontFamilies.monospace
                    val fontSize = UnitConverters.sp(13)
                    // Same call as branches 9, 17 and 20 apart from the string.
                    TextComponents.text(
                        "Search users to invite...",
                        null,
                        ChatColors.muted,
                        fontSize,
                        null,
                        null,
                        family,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        130994,
                    )
                }
                unit
            }
            13 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // No content description is passed, unlike the other Icon calls with text
                    // descriptions. Branch 18 repeats this exact call.
                    IconKt.Icon(Icons.Filled.AccountCircle, null, null, ChatColors.muted, composer, 48, 4)
                }
                unit
            }
            14 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Bold, 13 sp, 2 sp letter spacing and accent colour. Branches 14, 21 and 23
                    // differ only in the string.
                    val family = FontFamilies.monospace
                    val weight = FontWeights.bold
                    val fontSize = UnitConverters.sp(13)
                    val letterSpacing = UnitConverters.sp(2)
                    TextComponents.text(
                        "NEW CHAT",
                        null,
                        ChatColors.accent,
                        fontSize,
                        null,
                        weight,
                        family,
                        letterSpacing,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12782598,
                        0,
                        130834,
                    )
                }
                unit
            }
            15 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Branches 15, 22 and 24 make this identical Close icon call.
                    IconKt.Icon(Icons.Filled.Close, "Close", null, ChatColors.accent, composer, 48, 4)
                }
                unit
            }
            16 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Identical to branch 11, so either preset produces the same output.
                    ProgressIndicators.circular(
                        androidx.compose.foundation.layout.c_2.f(emptyModifier, 18),
                        ChatColors.accent,
                        2,
                        0L,
                        0,
                        composer,
                        390,
                        24,
                    )
                }
                unit
            }
            17 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val family = FontFamilies.monospace
                    val fontSize = UnitConverters.sp(13)
                    // Same call as branches 9, 12 and 20 apart from the string.
                    TextComponents.text(
                        "Search users...",
                        null,
                        ChatColors.muted,
                        fontSize,
                        null,
                        null,
                        family,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        130994,
                    )
                }
                unit
            }
            18 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Identical to branch 13.
                    IconKt.Icon(Icons.Filled.AccountCircle, null, null, ChatColors.muted, composer, 48, 4)
                }
                unit
            }
            19 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // NavIcons.arrowBack is a separate static slot from IconCache.refresh but
                    // follows the same pattern: build only when it is null, then store the result
                    // and reuse it.
                    var arrowBack = NavIcons.arrowBack
                    if (arrowBack == null) {
                        val builder = ImageVectorBuilder("AutoMirrored.Filled.ArrowBack", true)
                        val fillType = DefaultFillType
                        val brush = SolidBrush(BaseColors.black)
                        val path = PathBuilder(2)
                        // Trace: (20, 11), then left to (7.83, 11), then (13.42, 5.41), then (12,
                        // 4), then (4, 12), then (12, 20), then (13.41, 18.59).
                        path.moveTo(20.0f, 11.0f)
                        path.horizontalLineTo(7.83f)
                        path.lineToRelative(5.59f, -5.59f)
                        path.lineTo(12.0f, 4.0f)
                        path.lineToRelative(-8.0f, 8.0f)
                        path.lineToRelative(8.0f, 8.0f)
                        path.lineToRelative(1.41f, -1.41f)
                        // The path continues to (7.83, 13) and (20, 13). The relative move of -2
                        // returns it to (20, 11), the start, so close() adds no extra edge.
                        path.lineTo(7.83f, 13.0f)
                        path.horizontalLineTo(20.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.close()
                        ImageVectorBuilder.addPath(builder, path.nodes, brush)
                        // The slot is filled only after the full path is added, the same ordering
                        // as branch 0.
                        arrowBack = builder.build()
                        NavIcons.arrowBack = arrowBack
                    }
                    IconKt.Icon(arrowBack, "Back", null, ChatColors.accent, composer, 48, 4)
                }
                unit
            }
            20 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val family = FontFamilies.monospace
                    val fontSize = UnitConverters.sp(13)
                    // Same call as branches 9, 12 and 17 apart from the string.
                    TextComponents.text(
                        "Message...",
                        null,
                        ChatColors.muted,
                        fontSize,
                        null,
                        null,
                        family,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        130994,
                    )
                }
                unit
            }
            21 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val family = FontFamilies.monospace
                    val weight = FontWeights.bold
                    val fontSize = UnitConverters.sp(13)
                    val letterSpacing = UnitConverters.sp(2)
                    // Same styling as branches 14 and 23, with only the string changed.
                    TextComponents.text(
                        "NEW CONVERSATION",
                        null,
                        ChatColors.accent,
                        fontSize,
                        null,
                        weight,
                        family,
                        letterSpacing,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12782598,
                        0,
                        130834,
                    )
                }
                unit
            }
            22 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same Close icon call as branches 15 and 24.
                    IconKt.Icon(Icons.Filled.Close, "Close", null, ChatColors.accent, composer, 48, 4)
                }
                unit
            }
            23 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val family = FontFamilies.monospace
                    val weight = FontWeights.bold
                    val fontSize = UnitConverters.sp(13)
                    val letterSpacing = UnitConverters.sp(2)
                    // Same styling as branches 14 and 21, with only the string changed.
                    TextComponents.text(
                        "NEW CHANNEL",
                        null,
                        ChatColors.accent,
                        fontSize,
                        null,
                        weight,
                        family,
                        letterSpacing,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12782598,
                        0,
                        130834,
                    )
                }
                unit
            }
            24 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Same Close icon call as branches 15 and 22.
                    IconKt.Icon(Icons.Filled.Close, "Close", null, ChatColors.accent, composer, 48, 4)
                }
                unit
            }
            25 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val family = FontFamilies.monospace
                    val fontSize = UnitConverters.sp(22)
                    // This is the largest size in the file at 22 sp, with sp(8) in the
                    // letter-spacing position. The argument layout and trailing numbers match
                    // branch 8.
                    TextComponents.text(
                        "000000",
                        null,
                        ChatColors.muted,
                        fontSize,
                        null,
                        null,
                        family,
                        UnitConverters.sp(8),
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12585990,
                        0,
                        130866,
                    )
                }
                unit
            }
            26 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The row's modifier is built from emptyModifier with b_2.h and 20. It is
                    // materialized below and applied to the node last.
                    val rowModifier = androidx.compose.foundation.layout.b_2.h(emptyModifier, 20)
                    val alignment = Alignment.CenterVertically
                    // The measure policy is built from Arrangement.Start and
                    // Alignment.CenterVertically through the composer, so it must be obtained
                    // during this call, before the node is started.
                    val measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.Start, alignment, composer, 54)
                    // The key hash and the local map are read before the node is started. They are
                    // written onto the node once it has been created or reused.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, rowModifier)
                    val factory = ComposeNodeOps.nodeFactory
                    // Emit the row's layout node
                    if (composer.applier !is Applier<*>) {
                        ComposerNodes.invalidApplier()
                    }
                    // This starts the node, and composer.end(true) after the two texts closes it.
                    // Content emitted between them belongs to this node, so an early return in
                    // between would leave the start unmatched.
                    composer.startReusableNode()
                    // When the composer is inserting, a new node is created from the factory.
                    // Otherwise useNode takes the node that is already there.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each applyUpdate pairs a setter with a value. They come after the node is
                    // created or reused because they write onto the current node.
                    ComposerNodes.applyUpdate(ComposeNodeOps.setMeasurePolicy, composer, measurePolicy)
                    ComposerNodes.applyUpdate(ComposeNodeOps.setLocals, composer, locals)
                    val setKeyHash = ComposeNodeOps.setKeyHash
                    // Worked example: on a pass that is not inserting and where rememberedValue()
                    // equals keyHash, CompositeKeys.update is skipped. Because || short-circuits,
                    // rememberedValue() is read only when the composer is not inserting.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeys.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    // The materialized modifier is applied after the measure policy, locals and
                    // key hash, completing the node before its children are emitted.
                    ComposerNodes.applyUpdate(ComposeNodeOps.setModifier, composer, materialized)
                    // The label and the value share this family and the bold weight. They differ
                    // only in string, size, colour and spacing.
                    val family = FontFamilies.monospace
                    val weight = FontWeights.bold
                    val labelSize = UnitConverters.sp(11)
                    // This is the only non-integer size in the file, so it goes through
                    // fractionalSp instead of sp.
                    val letterSpacing = UnitConverters.fractionalSp(1.5)
                    TextComponents.text(
                        "APP VERSION",
                        null,
                        ChatColors.muted,
                        labelSize,
                        null,
                        weight,
                        family,
                        letterSpacing,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12782598,
                        0,
                        130834,
                    )
                    // The second text reuses family and weight from the label. It is 14 sp in
                    // ChatColors.accent, with 0L in the letter-spacing position.
                    val valueSize = UnitConverters.sp(14)
                    TextComponents.text(
                        "1.4.0",
                        null,
                        ChatColors.accent,
                        valueSize,
                        null,
                        weight,
                        family,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199686,
                        0,
                        130962,
                    )
                    // Closes the node started by startReusableNode. It must stay after the last
                    // child and on the emit path only, since the skip path never starts the node.
                    composer.end(true)
                }
                unit
            }
            27 -> {
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Bold, 14 sp, 1 sp letter spacing. The colour is built from a literal through
                    // ColorFactory.fromArgb rather than taken from ChatColors.
                    val family = FontFamilies.monospace
                    val weight = FontWeights.bold
                    val fontSize = UnitConverters.sp(14)
                    val letterSpacing = UnitConverters.sp(1)
                    TextComponents.text(
                        "ABMELDEN",
                        null,
                        ColorFactory.fromArgb(4294919236L),
                        fontSize,
                        null,
                        weight,
                        family,
                        letterSpacing,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        12782982,
                        0,
                        130834,
                    )
                }
                unit
            }
            else -> {
                // Index 28 (logoutConfirmText) reaches this branch, as does any index outside 0 to
                // 27.
                val composer = o1 as Composer
                if (((o2 as Number).toInt() and 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This is the only text here coloured BaseColors.gray: monospace at 13 sp,
                    // with 3462 and 130994 as trailing numbers.
                    val family = FontFamilies.monospace
                    val fontSize = UnitConverters.sp(13)
                    TextComponents.text(
                        "Wirklich abmelden?",
                        null,
                        BaseColors.gray,
                        fontSize,
                        null,
                        null,
                        family,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3462,
                        0,
                        130994,
                    )
                }
                unit
            }
        }
    }

    /**
     * There is one shared instance per index. invoke reads only index and the static icon slots,
     * so callers can pass these presets around instead of constructing new ones.
     */
    public companion object {
        /**
         * Index 0 builds the vector into IconCache.refresh on the first call that finds the slot
         * null, then draws it.
         */
        @JvmField
        public val refreshIcon: ScreenTextLambda =
            ScreenTextLambda(0)

        /**
         * Index 1 emits a 12 sp monospace text in ChatColors.textSecondary.
         */
        @JvmField
        public val alertsSignInText: ScreenTextLambda =
            ScreenTextLambda(1)

        @JvmField
        public val logoutButton: ScreenTextLambda =
            ScreenTextLambda(2)

        @JvmField
        public val addAlertButton: ScreenTextLambda =
            ScreenTextLambda(3)

        /**
         * Index 4 emits a monospace text in ChatColors.danger with no size set.
         */
        @JvmField
        public val signOutText: ScreenTextLambda =
            ScreenTextLambda(4)

        @JvmField
        public val emailLabel: ScreenTextLambda =
            ScreenTextLambda(5)

        @JvmField
        public val passwordLabel: ScreenTextLambda =
            ScreenTextLambda(6)

        /**
         * Index 7 draws the Add icon with the accent tint.
         */
        @JvmField
        public val newButton: ScreenTextLambda =
            ScreenTextLambda(7)

        @JvmField
        public val channelNameLabel: ScreenTextLambda =
            ScreenTextLambda(8)

        /**
         * Index 9 emits a muted 13 sp monospace text.
         */
        @JvmField
        public val channelNameId: ScreenTextLambda =
            ScreenTextLambda(9)

        /**
         * Index 10 draws the Close icon with the ChatColors.danger tint and the modifier from
         * c_2.f.
         */
        @JvmField
        public val removeButton: ScreenTextLambda =
            ScreenTextLambda(10)

        /**
         * Index 11 draws a circular progress indicator, the same output as bottomDivider.
         */
        @JvmField
        public val inviteDivider: ScreenTextLambda =
            ScreenTextLambda(11)

        @JvmField
        public val searchUsersInviteText: ScreenTextLambda =
            ScreenTextLambda(12)

        /**
         * Index 13 draws AccountCircle with no content description, the same output as
         * inviteUsersIconButton.
         */
        @JvmField
        public val inviteUsersButton: ScreenTextLambda =
            ScreenTextLambda(13)

        @JvmField
        public val newChatTitle: ScreenTextLambda =
            ScreenTextLambda(14)

        @JvmField
        public val closeButton: ScreenTextLambda =
            ScreenTextLambda(15)

        /**
         * Index 16 draws the same circular progress indicator as inviteDivider.
         */
        @JvmField
        public val bottomDivider: ScreenTextLambda =
            ScreenTextLambda(16)

        @JvmField
        public val searchUsersText: ScreenTextLambda =
            ScreenTextLambda(17)

        @JvmField
        public val inviteUsersIconButton: ScreenTextLambda =
            ScreenTextLambda(18)

        /**
         * Index 19 builds the vector into NavIcons.arrowBack on the first call that finds the slot
         * null, then draws it.
         */
        @JvmField
        public val backIcon: ScreenTextLambda =
            ScreenTextLambda(19)

        @JvmField
        public val messageText: ScreenTextLambda =
            ScreenTextLambda(20)

        @JvmField
        public val newConversationTitle: ScreenTextLambda =
            ScreenTextLambda(21)

        @JvmField
        public val closeConversationButton: ScreenTextLambda =
            ScreenTextLambda(22)

        @JvmField
        public val newChannelTitle: ScreenTextLambda =
            ScreenTextLambda(23)

        @JvmField
        public val closeChannelButton: ScreenTextLambda =
            ScreenTextLambda(24)

        /**
         * Index 25 emits a 22 sp muted monospace text with 8 sp in the letter-spacing position.
         */
        @JvmField
        public val zeroCodeText: ScreenTextLambda =
            ScreenTextLambda(25)

        /**
         * Index 26 is the only preset that emits a layout node, a row holding a label text and a
         * value text.
         */
        @JvmField
        public val appVersionText: ScreenTextLambda =
            ScreenTextLambda(26)

        /**
         * Index 27 emits a bold 14 sp text coloured through ColorFactory.fromArgb.
         */
        @JvmField
        public val versionValueText: ScreenTextLambda =
            ScreenTextLambda(27)

        /**
         * Index 28 has no branch of its own and is handled by the else branch.
         */
        @JvmField
        public val logoutConfirmText: ScreenTextLambda =
            ScreenTextLambda(28)
    }
}
