package com.cs.bd.ad.params;

/** A caller's own loader hook, carried with the request. */
public class OuterAdLoader {
}
