package com.ximalaya.ting.android.loginservice;

/**
 * An answer that carries no data beyond ret and msg, such as the one to a send-SMS request.
 */
public class ApiResponse extends BaseModel {
}
