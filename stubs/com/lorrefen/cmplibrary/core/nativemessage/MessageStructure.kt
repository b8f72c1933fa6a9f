// Stand-in for the consent library's native message (com.lorrefen.cmplibrary); this stand-in never
// hands one out; see ../../creation/ConsentLib.kt.
package com.lorrefen.cmplibrary.core.nativemessage

class MessageStructure
