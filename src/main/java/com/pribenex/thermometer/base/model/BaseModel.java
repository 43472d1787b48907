package com.pribenex.thermometer.base.model;

import java.io.Serializable;

/**
 * Base of the beans: Serializable, so a bean can travel in an Intent extra.
 */
public class BaseModel implements Serializable {
}
