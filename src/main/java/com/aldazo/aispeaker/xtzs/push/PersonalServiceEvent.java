package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted after the personal-service switch was saved.
 */
public class PersonalServiceEvent {
}
