/*
 * Maps an index to the title of that posInfoList entry, returned as Any.
 */
package com.belbetor.partners.presentation.mypage.mart

import com.belbetor.partners.presentation.mypage.MyPageState

class PosInfoTitleAt(private val myPageState: MyPageState) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        myPageState.posInfoList[index].title
}
