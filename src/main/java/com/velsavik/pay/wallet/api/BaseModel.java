package com.velsavik.pay.wallet.api;

import java.io.Serializable;

/**
 * 实体类基类
 */

public class BaseModel implements Serializable {


}
