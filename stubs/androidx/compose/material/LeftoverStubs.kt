// Stand-in for k0_2, an unidentifiable R8 name of compose-material (only used as a constructor parameter type).
package androidx.compose.material

class k0_2
