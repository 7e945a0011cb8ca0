package net.evtaria.bamanbefrosh.ui.screens.sliders

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.data.model.Album
import net.evtaria.bamanbefrosh.data.model.Banners

/**
 * Pager of the banner images, else of the album images. Tap opens the full-screen dialog.
 */
@Composable
fun ImageSlider(banners: Banners?, images: List<Album>?) {
    val urls = (banners?.data ?: images ?: emptyList()).mapNotNull { it.file }
    if (urls.isEmpty()) return
    val pagerState = rememberPagerState { urls.size }
    val scope = rememberCoroutineScope()
    val selectedIndex = remember { mutableIntStateOf(0) }
    val expanded = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(220.dp)
    ) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            val tap = remember(page) { SliderTapAction(page, selectedIndex, expanded) }
            AsyncImage(
                model = urls[page],
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(page) { detectTapGestures(onTap = { tap.invoke(it) }) }
            )
        }
        if (urls.size > 1) {
            val previous = remember(pagerState, urls) { PagerScrollAction(scope, pagerState, urls, 0) }
            val next = remember(pagerState, urls) { PagerScrollAction(scope, pagerState, urls, 1) }
            IconButton(onClick = { previous.invoke() }, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Previous", tint = Color.White)
            }
            IconButton(onClick = { next.invoke() }, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Next", tint = Color.White)
            }
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(8.dp)) {
                PageIndicator(pagerState.currentPage, urls.size)
            }
        }
    }

    if (expanded.value) {
        FullScreenImageDialog(urls, selectedIndex.intValue) { expanded.value = false }
    }
}

// The scroll blocks PagerScrollAction launches: step -1 for kind 0, +1 otherwise, wrapping round.
fun pagerScrollBlock(pagerState: PagerState, images: List<*>, step: Int): suspend CoroutineScope.() -> Unit = {
    pagerState.animateScrollToPage((pagerState.currentPage + step + images.size) % images.size)
}

@Composable
fun PageIndicator(page: Int, count: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(if (index == page) Color.White else Color.Gray, CircleShape)
            )
        }
    }
}

@Composable
fun FullScreenImageDialog(list: List<String>, index: Int, onDismiss: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        val pagerState = rememberPagerState(initialPage = index) { list.size }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                ZoomableImage(list[page], Modifier.fillMaxSize())
            }
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
            }
        }
    }
}

/**
 * Pinch zooms between 1 and 4 and pans; double tap toggles 1 and 2.
 */
@Composable
fun ZoomableImage(url: String, modifier: Modifier) {
    val scale = remember { mutableFloatStateOf(1f) }
    val offsetX = remember { mutableFloatStateOf(0f) }
    val offsetY = remember { mutableFloatStateOf(0f) }
    val zoomPan = remember { ImageZoomPanAction(scale, offsetX, offsetY) }
    val reset = remember { ImageZoomResetAction(scale, offsetX, offsetY) }
    AsyncImage(
        model = url,
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = modifier
            .pointerInput(Unit) {
                detectTransformGestures { centroid, pan, zoom, rotation ->
                    zoomPan.invoke(centroid, pan, zoom, rotation)
                }
            }
            .pointerInput(Unit) { detectTapGestures(onDoubleTap = { reset.invoke(it) }) }
            .graphicsLayer(
                scaleX = scale.floatValue,
                scaleY = scale.floatValue,
                translationX = offsetX.floatValue,
                translationY = offsetY.floatValue
            )
    )
}
