/*
 * Draws a tab strip whose selected index lives in a caller-owned integer state, with every tab
 * after the first locked unless isPurchased is true. Tapping an allowed tab writes its index into
 * that state. The row then recomposes, which moves the white indicator and enlarges the tab's
 * label. Tapping a locked tab only calls openOfferScreen and leaves the selection as it was.
 */
package com.dalletix.AuraAndEnergyPhotoDetector.custom

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalletix.AuraAndEnergyPhotoDetector.R

/**
 * pagerState.value must be a valid index into tabList, because the indicator reads tabPositions
 * with it and an out-of-range value throws.
 */
@Composable
fun Tabs(pagerState :  MutableState<Int>,tabList :List<String>,isPurchased:Boolean=false,openOfferScreen:()-> Unit = {})
{
    val tabColor = colorResource(R.color.Background)
    // The empty divider lambda removes the line that would otherwise be drawn under the row.
    TabRow(selectedTabIndex =  pagerState.value,
        modifier = Modifier
           ,
        containerColor = tabColor,


        indicator = {tabPositions->
            TabRowDefaults.Indicator(modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.value]),
                height = 2.dp,color=Color.White)
        },
        divider = {},
        tabs = {
            tabList.forEachIndexed { index,text ->

                // Only the first tab is free; the others open the offer screen unless purchased
                val openRewardScreen = remember(index,isPurchased,openOfferScreen,pagerState) {{
                    if(index==0 || isPurchased)
                    {


                        // Writing to the shared state is the only way the selection changes,
                        // because the row keeps no copy of its own.
                        pagerState.value=index

                    }else{

                        openOfferScreen()


                    }
                }}

                // The selected label is 16 sp bold and the others are 14 sp normal, so a tap on
                // tab 2 swaps which label gets the larger bold style.
                Tab(selected = pagerState.value==index,
                    onClick = openRewardScreen,
                    text ={

                        Text(text=text,  fontSize = (if (pagerState.value==index)16 else 14).sp,
                            fontWeight = if (pagerState.value == index)  FontWeight.Bold else FontWeight.Normal,

                            fontFamily = FontFamily(Font(R.font.jost_regular),Font(R.font.jost_bold, FontWeight.Bold)))
                    },
                    selectedContentColor = Color.White,
                    unselectedContentColor = Color.Gray)

            }
        })
}
