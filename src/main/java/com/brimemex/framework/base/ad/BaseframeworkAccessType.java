/*
 * Enum that tells the framework which regional integration variant is in use.
 */
package com.brimemex.framework.base.ad;

/**
 * basefreamwork接入的版本：国内是MAIN_LAND，国外是OVERSEA
 */
public enum  BaseframeworkAccessType {
    MAIN_LAND,//国内版本
    OVERSEA//海外版本
}
