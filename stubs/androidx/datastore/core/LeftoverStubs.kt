// Stand-in for a_2, an unidentified R8 name of datastore-core (only a supertype).
package androidx.datastore.core

interface a_2
