package com.belbetor.partners.design.theme

// Lower-case names, as most screens import them; each is the same colour as its capitalised name.
val orange1 = Orange1
val orange2 = Orange2
val orange3 = Orange3

val gray1 = Gray1
val gray2 = Gray2
val gray3 = Gray3
val gray4 = Gray4
val gray5 = Gray5

val black1 = Black1
val black2 = Black2

val red1 = Red1
