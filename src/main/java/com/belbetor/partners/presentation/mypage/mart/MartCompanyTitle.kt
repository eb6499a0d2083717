/*
 * Turns an index into the title of that martCompanyInfo entry, usable wherever an (Int) -> Any
 * lambda fits.
 */
package com.belbetor.partners.presentation.mypage.mart

import com.belbetor.partners.presentation.mypage.MyPageState

internal class MartCompanyTitle(
    private val myPageState: MyPageState
): Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return myPageState.martCompanyInfo[index].title
    }
}
