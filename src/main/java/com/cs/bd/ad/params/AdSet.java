package com.cs.bd.ad.params;

/** A set of ad types a request accepts; carried with the request. */
public class AdSet {
}
