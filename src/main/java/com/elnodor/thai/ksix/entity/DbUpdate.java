package com.elnodor.thai.ksix.entity;

/**
 * Posted when a saved video row changes.
 */
public class DbUpdate {
}
