/*
 * Gson fills data from a response's "data" key, typed per Call.
 */
package com.nordevan.covertphoto.service;

public class ResponseData<T> {

    public T data;
}
