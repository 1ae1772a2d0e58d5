// Stand-in for emoji2's R8-renamed EmojiProcessor.EmojiProcessCallback (t_2: b = getResult, d = handleEmoji) and its result holder b0_2 (c = flags).
package androidx.emoji2.text

interface t_2 {
    fun b(): Any
    fun d(charSequence: CharSequence, start: Int, end: Int, result: b0_2): Boolean
}

class b0_2 {
    @JvmField
    var c: Int = 0
}
