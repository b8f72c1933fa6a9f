package com.almelio.libraries.common.entities;

import java.io.Serializable;

/**
 * The style settings of the config.
 */
public class Css implements Serializable {

    private static final long serialVersionUID = 85440L;
}
