package com.cybevo.youcar.model;

/** 收藏的车源: the same list rows as the order centre's car sources. */
public class CollectCarsModel extends OrderCenterCar {
}
