/*
 * Renders a screen listing ads loaded by MyAdsViewModel, with a dropdown that filters them by
 * status. FilterAdsMenu only reports the picked label, and MyAdsScreen turns that label into a
 * code through SelectionResultHandler. That code and a retry counter key an effect that checks the
 * network and calls loadDataMyAds. A second effect watches resourceFlow: it copies successful data
 * into myAdsState, and on an error it either opens NoInternetBottomSheet or shows a toast. The
 * body reads both flows and shows a spinner, the list, or a not-found message.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.myAds

import android.content.Context
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.postad.SelectionResultHandler
import net.evtaria.bamanbefrosh.data.model.MyAds
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

@Composable
fun FilterAdsMenu(context: Context, selectedFilter: String, onFilterSelected: (String) -> Unit) {
    // Held with remember, so the menu's open state belongs to this composable alone and is lost on
    // a configuration change, unlike the screen's saved filter.
    var menuExpanded by remember { mutableStateOf(false) }
    // These labels are both what gets passed to onFilterSelected and what the radio mark compares
    // against, so the caller's selectedFilter must equal one of these strings exactly for any
    // option to show as selected.
    val options = listOf(
        context.getString(R.string.all),
        context.getString(R.string.wait_for_edit),
        context.getString(R.string.published),
        context.getString(R.string.cancelled),
        context.getString(R.string.rejected),
        context.getString(R.string.expired)
    )
    Box(contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this inner row, the label and the icon, opens the menu; taps on the rest of the
            // white 56dp bar do nothing.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 16.dp)
                    .clickable { menuExpanded = true },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = ContextCompat.getString(context, R.string.filter),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_filter),
                    contentDescription = "Filter Icon",
                    modifier = Modifier.padding(end = 8.dp)
                )
            }
        }
        // Placed in the same Box as the bar, so the menu anchors to that Box's top-start position.
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
            modifier = Modifier
                .background(Color.White)
                .width(180.dp)
        ) {
            options.forEach { option ->
                DropdownMenuItem(
                    text = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // With onClick null the radio button takes no clicks of its own; a tap
                            // anywhere on the item goes to the item's onClick, which reports the
                            // option and closes the menu.
                            RadioButton(
                                selected = (selectedFilter == option),
                                onClick = null
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(option)
                        }
                    },
                    onClick = {
                        onFilterSelected(option)
                        menuExpanded = false
                    }
                )
            }
        }
    }
}
@Composable
fun MyAdsScreen(navController : NavHostController,
                viewModel: MyAdsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Saved across configuration changes together with valueFilter; it starts as the localized
    // "all" label, which the load effect turns into a null filter.
    var selectedFilter by rememberSaveable { mutableStateOf(context.getString(R.string.all)) }
    var valueFilter by rememberSaveable { mutableStateOf("") }
    val resourceState by viewModel.resourceFlow.collectAsState()
    val myAdsDataState by viewModel.myAdsState.collectAsState()
    // Both flags use plain remember, so after recreation the sheet is hidden and the retry count
    // restarts at 0; retryCount is read only as an effect key, and each increment forces a reload
    // even when the filter is unchanged.
    var isConnectLayoutVisible by remember { mutableStateOf(false) }
    var retryCount by remember { mutableStateOf(0) }

     if(isConnectLayoutVisible){
         NoInternetBottomSheet(
             context,
             onRetry = {
                 isConnectLayoutVisible = false
                 retryCount++
             },
             onDismiss = {
                 isConnectLayoutVisible = false
             },
             isVisible = true,
         )
     }
    // Success results with null data are dropped, so the previous list stays in myAdsState instead
    // of being cleared.
    fun handleAdsData(data: MyAds?) {
        if (data != null) {
            viewModel.myAdsState.value=data
        }
    }
    // Keyed on valueFilter and the retry count, so this runs on first composition (value "") and
    // again when a different option is picked or retry is tapped. Picking the current option again
    // does not reload.
    LaunchedEffect(valueFilter, retryCount) {
        // When offline, no request is made and the sheet is shown. Nothing retries until the
        // filter key changes or retry is tapped.
        if(!SessionManager(context).isNetworkAvailable()){
            isConnectLayoutVisible = true
        }else {
            // The when subject is the "all" label and the branch value is selectedFilter, so this
            // reads as: if the selected label equals "all", send null, otherwise send the code. On
            // first composition selectedFilter is "all" and valueFilter is empty, so loadDataMyAds
            // gets null.
            val valueFilters = when (context.getString(R.string.all)) {
                selectedFilter -> null // اگر "All" انتخاب شد، `valueFilter` را خالی کن
                else -> valueFilter
            }
            viewModel.loadDataMyAds(valueFilters, navController)
        }
    }

    // Keyed on the whole result, so a new list that arrives with the same status as the previous
    // one (its loading state already passed) still reruns this block.
    LaunchedEffect(resourceState) {
        when (resourceState.status) {
            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                handleAdsData(data = resourceState.data)
            }
            Status.ERROR -> {
                // A null message becomes an empty string, which matches neither keyword and so
                // goes to the toast branch. The match is case sensitive, so a message containing
                // "Timeout" is toasted rather than opening the sheet.
                val errorMessage = resourceState.message ?: ""
                if (errorMessage.contains("timeout") || errorMessage.contains("failed")) {
                    isConnectLayoutVisible = true
                }
                else {
                    SessionManager(context).showShortToast(errorMessage)
                }
            }
        }
    }
    // Only the Scaffold is inside the theme; the no-internet sheet above is composed outside it.
    bamanbefroshTheme {
        Scaffold(
            topBar = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    AppToolbar(
                        title = ContextCompat.getString(context, R.string.my_ads),
                        showBackButton = true,
                        onBackClick = {
                            navController.popBackStack()
                        })
                    // valueFilter gets the status code (SelectionResultHandler mode 1) and
                    // selectedFilter the label. Only the valueFilter change triggers a reload,
                    // while selectedFilter drives the radio marks and the "all" check.
                    FilterAdsMenu(context, selectedFilter) { newSelection ->
                        val code = mutableStateOf<Any?>("")
                        // code is a fresh holder made for each pick; the handler is expected to
                        // write the status code into it, and it is read right after the call.
                        SelectionResultHandler(1, context, code, mutableStateOf(null))(newSelection)
                        // The cast expects a String in the holder; if the handler leaves it
                        // untouched, valueFilter is set to the empty string again. Both writes
                        // happen in one click handler, so the reload effect, which reads
                        // selectedFilter when it starts, sees the new label.
                        valueFilter = code.value as String
                        selectedFilter=newSelection
                    }
                }
            }
        )
        { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(0xFFF0F0F0))
                    .padding(innerPadding)
            ) {
                // The spinner shows only while nothing is listed; when a filter change triggers a
                // reload, the old list stays on screen until new data replaces it.
                if (resourceState.status == Status.LOADING && myAdsDataState.data.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.primary,
                            strokeWidth = 3.dp
                        )
                    }
                }
                else {
                    // Reached after loading ends with no items: on success with an empty list, and
                    // on an error while myAdsState is still empty. Each of these shows the
                    // not-found text.
                    if (myAdsDataState.data.isNotEmpty()) {
                        LazyColumn(modifier = Modifier
                            .fillMaxSize()
                            .padding(8.dp)) {
                            // Nullable fields are turned to text with toString, so a missing
                            // title, address or date is passed as the text "null"; firstOrNull
                            // gives the first album file, or null for an empty album.
                            items(myAdsDataState.data) { it ->
                                MyAdsItem(
                                    title = it.title.toString(),
                                    type = it.type?.fa.toString(),
                                    price = it.price,
                                    location = it.address.toString(),
                                    date = it.updatedAt?.formatted.toString(),
                                    image = it.album.firstOrNull()?.file.toString(),
                                    color = MaterialTheme.colorScheme.background,
                                    ads = it.status,
                                    active = it.isPublished?.bool,
                                    onMenuItemSelected = { status ->
                                        when (status) {
                                            context.getString(R.string.published) -> {
                                            }
                                            context.getString(R.string.expired) -> {
                                            }
                                            context.getString(R.string.cancelled) -> {
                                            }
                                            context.getString(R.string.wait_for_edit) -> {
                                            }
                                            context.getString(R.string.rejected) -> {
                                            }
                                        }
                                    }
                                )

                            }
                        }
                    } else {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(32.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = context.getString(R.string.not_found),
                                color = Color.Gray,
                                style = MaterialTheme.typography.bodyMedium,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}// with filter =>  All , Published , Cancelled , Wait for edit , Rejected , Expired
