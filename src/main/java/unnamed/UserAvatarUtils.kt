/*
 * Draws a round avatar button holding the user's initials, taken from an account JSON object, and
 * opens a dropdown with profile details, an update check and sign-out. UserAvatar reads the name,
 * email, plan label and an included flag from the JSON. It passes these, along with its coroutine
 * scope and menu state, to UserMenuItems. The update check compares the installed version name
 * with one fetched from ApiClient and shows the result in a toast.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

val avatarColors: List<Color> = listOf(
    Color(0xFFB7472A),
    Color(0xFF2B579A),
    Color(0xFF217346),
    Color(0xFFC62F22),
    Color(0xFF6D3BD1),
    Color(0xFF0F8F8F),
    Color(0xFF334155)
)

@Composable
fun UserAvatar(user: JsonObject?, lastSync: Long, onSignOut: (JsonObject?) -> Unit) {
    val context = LocalContext.current
    val composableScope = rememberCoroutineScope()
    val menuExpanded = remember { mutableStateOf(false) }

    // The name and email sit under the "user" object, while plan_label and finiteoffice sit at the
    // top level. Any missing key falls back to an empty string or false.
    val userProfile = user?.get("user")?.jsonObject
    val displayName = userProfile?.get("name")?.jsonPrimitive?.content ?: ""
    val email = userProfile?.get("email")?.jsonPrimitive?.content ?: ""
    val planLabel = user?.get("plan_label")?.jsonPrimitive?.content ?: ""
    // Comparing with true makes a missing or non-boolean "included" value count as false.
    val hasFiniteOffice =
        user?.get("finiteoffice")?.jsonObject?.get("included")?.jsonPrimitive?.booleanOrNull == true

    Box {
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .size(34.dp)
                .background(Color.White.copy(alpha = 0.22f), RoundedCornerShape(50))
                .clickable { menuExpanded.value = true },
            contentAlignment = Alignment.Center
        ) {
            // The initials fall back from name, to the local part of the email, to "User".
            // Example: with a blank name and an email whose local part is "ann.lee", splitting on
            // '.' gives ["ann", "lee"], which becomes "AL".
            val avatarName = displayName.ifBlank { email.substringBefore("@") }.ifBlank { "User" }
            // Blank pieces left by repeated separators are dropped. A name made only of separators
            // leaves no parts, and first then defaults to "U".
            val nameParts = avatarName.split(' ', '.', '_', '-').filter { it.isNotBlank() }
            val first = nameParts.getOrNull(0)?.firstOrNull()?.toString() ?: "U"
            val second = nameParts.getOrNull(1)?.firstOrNull()?.toString() ?: ""

            Text(
                text = (first + second).uppercase(),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }

        // Tapping outside the menu closes it. Each clickable item also clears menuExpanded itself.
        DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
            UserMenuItems(
                context,
                composableScope,
                displayName,
                email,
                planLabel,
                hasFiniteOffice,
                lastSync,
                menuExpanded,
                onSignOut
            )
        }
    }
}

suspend fun checkForUpdates(context: Context) {
    // A failed lookup or a null versionName gives an empty string. The "-debug" suffix is removed
    // so that debug builds compare against the plain version.
    val currentVersion: String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull()
        ?.removeSuffix("-debug")
        ?: ""

    // A failed fetch becomes null, which leads to the "Couldn't check" message. The "version" key
    // is preferred, with "versionName" as the fallback.
    val latest: JsonObject? = runCatching { ApiClient.fetchUpdates() }.getOrNull()
    val latestVersion: String? = latest?.get("version")?.jsonPrimitive?.content
        ?: latest?.get("versionName")?.jsonPrimitive?.content

    val message: String = when {
        latestVersion == null -> "Couldn't check for updates right now."
        // The versions are compared as plain strings, so any difference at all selects this
        // message.
        latestVersion != currentVersion -> "Update available: v$latestVersion (you have v$currentVersion)."
        else -> "You're on the latest version (v$currentVersion)."
    }

    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

// The avatar menu: profile details, the update check and sign out. Each item closes the menu.
@Composable
fun UserMenuItems(
    context: Context,
    scope: CoroutineScope,
    displayName: String,
    email: String,
    planLabel: String,
    hasFiniteOffice: Boolean,
    lastSync: Long,
    menuExpanded: MutableState<Boolean>,
    onSignOut: (JsonObject?) -> Unit
) {
    // This item is disabled and has an empty onClick, so it only displays content and cannot be
    // tapped.
    DropdownMenuItem(
        text = { IconFactory(2).invoke(currentComposer, 0) },
        onClick = {},
        leadingIcon = { IconFactory(3).invoke(currentComposer, 0) },
        enabled = false
    )
    // Blank name, email or plan values are still shown, as empty lines. A lastSync of 0 prints
    // "Last sync: never". Any other value prints only the time of day, in the locale's short
    // format.
    val details = listOf(displayName, email, planLabel) +
        (if (hasFiniteOffice) listOf("Office apps included") else emptyList()) +
        ("Last sync: " + if (lastSync == 0L) "never" else DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(lastSync)))
    for (line in details) {
        Text(text = line, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp))
    }
    // The menu closes first. The check then runs in the scope remembered by UserAvatar, so it is
    // tied to that composition.
    DropdownMenuItem(
        text = { IconFactory(4).invoke(currentComposer, 0) },
        onClick = {
            menuExpanded.value = false
            scope.launch { checkForUpdates(context) }
        },
        leadingIcon = { IconFactory(5).invoke(currentComposer, 0) }
    )
    // The menu closes first, and then onSignOut is called with null.
    DropdownMenuItem(
        text = { IconFactory(6).invoke(currentComposer, 0) },
        onClick = {
            menuExpanded.value = false
            onSignOut(null)
        },
        leadingIcon = { IconFactory(7).invoke(currentComposer, 0) }
    )
}
