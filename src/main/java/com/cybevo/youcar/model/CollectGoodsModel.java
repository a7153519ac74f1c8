package com.cybevo.youcar.model;

/** 收藏的货源: the same list rows as the order centre's goods sources. */
public class CollectGoodsModel extends OrderCenterGoods {
}
