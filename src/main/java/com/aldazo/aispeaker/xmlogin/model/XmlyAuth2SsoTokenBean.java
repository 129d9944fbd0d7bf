package com.aldazo.aispeaker.xmlogin.model;

/**
 * The content platform's SSO token exchange; its class is the lock the login screen takes while
 * it saves the exchanged token.
 */
public class XmlyAuth2SsoTokenBean {
}
