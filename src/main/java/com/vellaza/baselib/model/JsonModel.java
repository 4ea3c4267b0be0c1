package com.vellaza.baselib.model;

/**
 * A parsed JSON reply, carried by JsonResult.
 */
public class JsonModel {
}
