// Stand-in for b_2, l_2 and n_2, R8 names of okhttp that the decompiler left as supertypes (no members used).
package okhttp3

interface b_2
interface l_2
interface n_2
