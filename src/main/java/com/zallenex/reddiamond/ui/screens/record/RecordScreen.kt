/*
 * Shows the best move count and best time for the easy, medium and hard modes, each in its own
 * bordered box under a header image. The view model comes from Koin by default, and the screen
 * only reads its three state holders, while all loading and formatting happen in the view model.
 * Because the values are read through Compose state during composition, the screen redraws when
 * the view model replaces a mode's records after loading them.
 */
package com.zallenex.reddiamond.ui.screens.record

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zallenex.reddiamond.R
import com.zallenex.reddiamond.ui.composable.TextWithBackground

import org.koin.androidx.compose.koinViewModel

/**
 * A caller can pass its own view model in place of the Koin-provided default.
 */
@Composable
fun RecordScreen(
    viewModel: RecordsViewModel = koinViewModel(),
) {

    // The outer column fills the screen and puts 10 dp between the image and each of the three
    // record boxes.
    Column(modifier = Modifier
        .fillMaxSize()
        .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(R.drawable.records),
            contentDescription = "records",
            modifier = Modifier
                .width(200.dp)
        )
        // All three mode boxes use the same 2 dp black rounded border with 5 dp inner padding, so
        // a change to their look must be made in each block alike.
        Column(modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = Color.Black,
                shape = RoundedCornerShape(15.dp)
            )
            .padding(5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextWithBackground("Easy Mode")
            // Reading .value here subscribes this composition to the state, so the text switches
            // from the Records placeholder to the loaded value with no further code.
            TextWithBackground("Moves: ${ viewModel.easyRecords.value.moveCountRecord }")
            TextWithBackground("Time: ${ viewModel.easyRecords.value.timeRecord }")
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = Color.Black,
                shape = RoundedCornerShape(15.dp)
            )
            .padding(5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextWithBackground("Medium Mode")
            TextWithBackground("Moves: ${ viewModel.mediumRecords.value.moveCountRecord }")
            TextWithBackground("Time: ${ viewModel.mediumRecords.value.timeRecord }")
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = Color.Black,
                shape = RoundedCornerShape(15.dp)
            )
            .padding(5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TextWithBackground("Hard Mode")
            TextWithBackground("Moves: ${ viewModel.hardRecords.value.moveCountRecord }")
            TextWithBackground("Time: ${ viewModel.hardRecords.value.timeRecord }")
        }
    }
}
