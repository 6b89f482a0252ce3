package com.welnerix.rivoyage.crew.data

/** Failed HTTP response; carries the status code. */
class ApiException(val code: Int) : Exception("HTTP $code")
