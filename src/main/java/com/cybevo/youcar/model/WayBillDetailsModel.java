/*
 * Holds one waybill's full detail record as a plain mutable value object. It has an outer envelope
 * with an int code, a msg string and one nested DataBean, and the DataBean carries route, vehicle,
 * crew, cargo, status and timestamp fields. No method computes anything: each getter returns its
 * field unchanged and each setter overwrites it, so whatever fills the object decides every value,
 * and the object checks no range or consistency. The envelope and the nested bean both implement
 * Serializable, and because DataBean is a non-static inner class, each bean is tied to one
 * enclosing instance.
 */
package com.cybevo.youcar.model;

import java.io.Serializable;

/**
 * Fields that were never set keep Java defaults: code reads 0, and msg and data read null, so
 * getData() can return null and callers must check it before reaching into the bean. No
 * serialVersionUID is declared, so the serialization runtime derives one from the class structure.
 * Adding, removing or retyping any field here or in DataBean changes that value and makes
 * previously serialized bytes unreadable with the new class.
 */
public class WayBillDetailsModel implements Serializable {

   /**
    * A primitive int, so an absent value cannot be told apart from an explicit 0; any check on it
    * sees 0 in both cases.
    */
   private int code;
    private String msg;
    /**
     * A single bean, not a list, so one envelope carries at most one detail record, and setData
     * replaces the previous reference outright.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, a DataBean can only be created through an existing outer
     * instance (outer.new DataBean()) and keeps a hidden reference to it. Serializing a bean
     * therefore also writes the enclosing WayBillDetailsModel, including its code, msg and data.
     * Changing it to a static nested class would change both the serialized form and every place
     * that constructs it.
     */
    public class DataBean implements Serializable{

        /**
         * The four identifiers are ints, so each reads 0 when never set and cannot exceed
         * 2147483647. Code that tests for an unset id must compare against 0, because it can never
         * be null.
         */
        private int id;
        private int store_id;
        private int shop_id;
        private int user_id;
        /**
         * Kept as raw text with no parsing or format check. Any date arithmetic must parse it
         * first and handle null or an empty string.
         */
        private String start_date;
        private String order_no;
        private String vehicle_no;
        private String trailer_no;
        /**
         * Driver and escort each have name, phone and certificate Strings, stored exactly as set.
         * Nothing checks phone format, or requires escort data when driver data is present, so all
         * six can be null independently.
         */
        private String driver_name;
        private String driver_phone;
        private String driver_certificate;
        private String escort_name;
        private String escort_phone;
        private String escort_certificate;
        /**
         * car_type and second_type are numeric codes held as int, while their readable labels live
         * separately in car_type_name and second_type_name as Strings. The setters never update
         * one from the other, so a caller that changes a code must also set the matching name, or
         * the two will disagree.
         */
        private int car_type;
        private int second_type;
        /**
         * Four location groups share this shape: start, destination, via and stopover each have a
         * full name, int province, city and area codes, a free-text address, and longitude and
         * latitude held as Strings. Because the coordinates are Strings, map or distance code has
         * to parse them, for example "116.4" to the double 116.4, and must cope with null or
         * non-numeric text, which this bean accepts silently.
         */
        private String start_fullname;
        private int start_province;
        private int start_city;
        private int start_area;
        private String start_address;
        /**
         * Longitude and latitude have independent setters, so a half-updated point is possible if
         * a caller sets one and not the other.
         */
        private String start_lng;
        private String start_lat;
        private String destination_fullname;
        private int destination_province;
        private int destination_city;
        private int destination_area;
        private String destination_address;
        private String destination_lng;
        private String destination_lat;
        /**
         * Same layout as the start group. Its int codes read 0 rather than null when no via point
         * was set, so only its String fields can show absence as null.
         */
        private String via_fullname;
        private int via_province;
        private int via_city;
        private int via_area;
        private String via_address;
        private String via_lng;
        private String via_lat;
        /**
         * The three company fields are Strings, and each has a separate *_name counterpart further
         * down. As with the type codes, nothing links a company value to its name, so both must be
         * written together to stay consistent.
         */
        private String shipper_company;
        private String loading_company;
        private String unloading_company;
        /**
         * hazardous is an int, while is_heavy, is_qualified, is_accident, is_repair,
         * is_distribution and is_danger are Strings. Flag checks therefore differ by field: an int
         * comparison for this one and a string comparison for the others, where a null String must
         * be handled before calling equals on it.
         */
        private int hazardous;
        private String hazardous_code;
        private String hazardous_name;
        private String hazardous_info;
        private String is_heavy;
        /**
         * Quantity, mileage, price and weight are all Strings, so no arithmetic works on them
         * directly. Adding two mileages such as "12.5" and "7.5" needs parsing to get 20.0 first,
         * and any rounding or currency handling is left to the caller.
         */
        private String loading_quantity;
        private String transportation_mileage;
        private String transportation_price;
        private String dispatcher;
        private String is_distribution;
        private String stopover_fullname;
        private int stopover_province;
        private int stopover_city;
        private int stopover_area;
        private String stopover_address;
        private String stopover_lng;
        private String stopover_lat;
        private String stopover_remark;
        private String is_qualified;
        private String is_accident;
        private String road_conditions;
        private String is_repair;
        private String remarks;
        /**
         * These two ids are Strings, although the identifiers at the top of the bean are ints, so
         * comparing them with those ids requires a conversion.
         */
        private String inbound_id;
        private String outbound_id;
        /**
         * driving_status, monitor_mileage, weather and emergency are free Strings with no list of
         * allowed values in this class. Any value, including null, is stored as given.
         */
        private String driving_status;
        private String monitor_mileage;
        private String weather;
        private String emergency;
        private String cars_company;
        /**
         * goods_name, goods_weight and is_danger are separate from the hazardous group. Setting
         * hazardous does not change is_danger, and setting is_danger does not change hazardous, so
         * the two flags can disagree.
         */
        private String goods_name;
        private String goods_weight;
        private String is_danger;
        /**
         * Stored as an opaque String; nothing in this class encodes or decodes it.
         */
        private String qrcode;
        /**
         * Timestamps come in three types. createtime, updatetime and deletetime are Strings,
         * starttime, outboundtime, inboundtime and stoptime are ints, and the five *_time fields
         * at the end are longs. Code that compares times across these groups must convert them to
         * one type first. Widening an int to long is lossless, but narrowing a long into one of
         * the int fields would silently truncate any value above 2147483647.
         */
        private String createtime;
        private String updatetime;
        private int starttime;
        private int outboundtime;
        private int inboundtime;
        private int stoptime;
        /**
         * A String, so null is distinguishable from any value that was set, unlike the int time
         * fields beside it, which read 0 when unset.
         */
        private String deletetime;
        /**
         * status, status_text and real_status are three independent Strings. Setting one leaves
         * the others untouched, so a caller updating the state must keep all three consistent
         * itself.
         */
        private String status;
        private String status_text;
        private String second_type_name;
        private String car_type_name;
        private String loading_company_name;
        private String unloading_company_name;
        private String shipper_company_name;
        /**
         * Each *_time_name String pairs with a long *_time field declared below (stopover,
         * dispatch, pullin, pullout, repair). The bean keeps no link between a number and its
         * label, so updating one leaves the other as it was.
         */
        private String stopover_time_name;
        private String dispatch_time_name;
        private String pullin_time_name;
        private String pullout_time_name;
        private String repair_time_name;
        private String real_status;
        /**
         * Held as a single String. Any structure inside it is interpreted by callers, not here.
         */
        private String button;
        /**
         * The five long time fields default to 0L when unset, so an unset field cannot be told
         * apart from an explicit zero.
         */
        private long dispatch_time;
        private long stopover_time;
        private long pullin_time;
        private long pullout_time;
        private long repair_time;

        /**
         * The accessors appear in a different order from the field declarations, starting with
         * qrcode. Java does not tie method order to field order, and serialization depends only on
         * the fields, so reordering the methods changes nothing for callers.
         */
        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public int getId() {
            return id;
        }

        /**
         * Setters store the argument with no validation, so a zero or negative id is accepted like
         * any other value.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            // String setters keep the reference passed in, so null is stored as null and later
            // getters return null. Strings are immutable, so sharing the reference cannot let
            // another holder change the stored value.
            this.order_no = order_no;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }

        public String getTrailer_no() {
            return trailer_no;
        }

        public void setTrailer_no(String trailer_no) {
            this.trailer_no = trailer_no;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public String getDriver_certificate() {
            return driver_certificate;
        }

        public void setDriver_certificate(String driver_certificate) {
            this.driver_certificate = driver_certificate;
        }

        public String getEscort_name() {
            return escort_name;
        }

        public void setEscort_name(String escort_name) {
            this.escort_name = escort_name;
        }

        public String getEscort_phone() {
            return escort_phone;
        }

        public void setEscort_phone(String escort_phone) {
            this.escort_phone = escort_phone;
        }

        public String getEscort_certificate() {
            return escort_certificate;
        }

        public void setEscort_certificate(String escort_certificate) {
            this.escort_certificate = escort_certificate;
        }

        public int getCar_type() {
            return car_type;
        }

        public void setCar_type(int car_type) {
            this.car_type = car_type;
        }

        public int getSecond_type() {
            return second_type;
        }

        public void setSecond_type(int second_type) {
            this.second_type = second_type;
        }

        public String getStart_fullname() {
            return start_fullname;
        }

        public void setStart_fullname(String start_fullname) {
            this.start_fullname = start_fullname;
        }

        public int getStart_province() {
            return start_province;
        }

        public void setStart_province(int start_province) {
            this.start_province = start_province;
        }

        public int getStart_city() {
            return start_city;
        }

        public void setStart_city(int start_city) {
            this.start_city = start_city;
        }

        public int getStart_area() {
            return start_area;
        }

        public void setStart_area(int start_area) {
            this.start_area = start_area;
        }

        public String getStart_address() {
            return start_address;
        }

        public void setStart_address(String start_address) {
            this.start_address = start_address;
        }

        public String getStart_lng() {
            return start_lng;
        }

        public void setStart_lng(String start_lng) {
            this.start_lng = start_lng;
        }

        public String getStart_lat() {
            return start_lat;
        }

        public void setStart_lat(String start_lat) {
            this.start_lat = start_lat;
        }

        public String getDestination_fullname() {
            return destination_fullname;
        }

        public void setDestination_fullname(String destination_fullname) {
            this.destination_fullname = destination_fullname;
        }

        public int getDestination_province() {
            return destination_province;
        }

        public void setDestination_province(int destination_province) {
            this.destination_province = destination_province;
        }

        public int getDestination_city() {
            return destination_city;
        }

        public void setDestination_city(int destination_city) {
            this.destination_city = destination_city;
        }

        public int getDestination_area() {
            return destination_area;
        }

        public void setDestination_area(int destination_area) {
            this.destination_area = destination_area;
        }

        public String getDestination_address() {
            return destination_address;
        }

        public void setDestination_address(String destination_address) {
            this.destination_address = destination_address;
        }

        public String getDestination_lng() {
            return destination_lng;
        }

        public void setDestination_lng(String destination_lng) {
            this.destination_lng = destination_lng;
        }

        public String getDestination_lat() {
            return destination_lat;
        }

        public void setDestination_lat(String destination_lat) {
            this.destination_lat = destination_lat;
        }

        public String getVia_fullname() {
            return via_fullname;
        }

        public void setVia_fullname(String via_fullname) {
            this.via_fullname = via_fullname;
        }

        public int getVia_province() {
            return via_province;
        }

        public void setVia_province(int via_province) {
            this.via_province = via_province;
        }

        public int getVia_city() {
            return via_city;
        }

        public void setVia_city(int via_city) {
            this.via_city = via_city;
        }

        public int getVia_area() {
            return via_area;
        }

        public void setVia_area(int via_area) {
            this.via_area = via_area;
        }

        public String getVia_address() {
            return via_address;
        }

        public void setVia_address(String via_address) {
            this.via_address = via_address;
        }

        public String getVia_lng() {
            return via_lng;
        }

        public void setVia_lng(String via_lng) {
            this.via_lng = via_lng;
        }

        public String getVia_lat() {
            return via_lat;
        }

        public void setVia_lat(String via_lat) {
            this.via_lat = via_lat;
        }

        public String getShipper_company() {
            return shipper_company;
        }

        public void setShipper_company(String shipper_company) {
            this.shipper_company = shipper_company;
        }

        public String getLoading_company() {
            return loading_company;
        }

        public void setLoading_company(String loading_company) {
            this.loading_company = loading_company;
        }

        public String getUnloading_company() {
            return unloading_company;
        }

        public void setUnloading_company(String unloading_company) {
            this.unloading_company = unloading_company;
        }

        public int getHazardous() {
            return hazardous;
        }

        /**
         * Any int is accepted. Nothing restricts this flag to 0 and 1, so a check written as == 1
         * and one written as != 0 can give different answers for a value such as 2.
         */
        public void setHazardous(int hazardous) {
            this.hazardous = hazardous;
        }

        public String getHazardous_code() {
            return hazardous_code;
        }

        public void setHazardous_code(String hazardous_code) {
            this.hazardous_code = hazardous_code;
        }

        public String getHazardous_name() {
            return hazardous_name;
        }

        public void setHazardous_name(String hazardous_name) {
            this.hazardous_name = hazardous_name;
        }

        public String getHazardous_info() {
            return hazardous_info;
        }

        public void setHazardous_info(String hazardous_info) {
            this.hazardous_info = hazardous_info;
        }

        public String getIs_heavy() {
            return is_heavy;
        }

        public void setIs_heavy(String is_heavy) {
            this.is_heavy = is_heavy;
        }

        public String getLoading_quantity() {
            return loading_quantity;
        }

        public void setLoading_quantity(String loading_quantity) {
            this.loading_quantity = loading_quantity;
        }

        public String getTransportation_mileage() {
            return transportation_mileage;
        }

        public void setTransportation_mileage(String transportation_mileage) {
            this.transportation_mileage = transportation_mileage;
        }

        public String getTransportation_price() {
            return transportation_price;
        }

        public void setTransportation_price(String transportation_price) {
            this.transportation_price = transportation_price;
        }

        public String getDispatcher() {
            return dispatcher;
        }

        public void setDispatcher(String dispatcher) {
            this.dispatcher = dispatcher;
        }

        public String getIs_distribution() {
            return is_distribution;
        }

        public void setIs_distribution(String is_distribution) {
            this.is_distribution = is_distribution;
        }

        public String getStopover_fullname() {
            return stopover_fullname;
        }

        public void setStopover_fullname(String stopover_fullname) {
            this.stopover_fullname = stopover_fullname;
        }

        public int getStopover_province() {
            return stopover_province;
        }

        public void setStopover_province(int stopover_province) {
            this.stopover_province = stopover_province;
        }

        public int getStopover_city() {
            return stopover_city;
        }

        public void setStopover_city(int stopover_city) {
            this.stopover_city = stopover_city;
        }

        public int getStopover_area() {
            return stopover_area;
        }

        public void setStopover_area(int stopover_area) {
            this.stopover_area = stopover_area;
        }

        public String getStopover_address() {
            return stopover_address;
        }

        public void setStopover_address(String stopover_address) {
            this.stopover_address = stopover_address;
        }

        public String getStopover_lng() {
            return stopover_lng;
        }

        public void setStopover_lng(String stopover_lng) {
            this.stopover_lng = stopover_lng;
        }

        public String getStopover_lat() {
            return stopover_lat;
        }

        public void setStopover_lat(String stopover_lat) {
            this.stopover_lat = stopover_lat;
        }

        public String getStopover_remark() {
            return stopover_remark;
        }

        public void setStopover_remark(String stopover_remark) {
            this.stopover_remark = stopover_remark;
        }

        public String getIs_qualified() {
            return is_qualified;
        }

        public void setIs_qualified(String is_qualified) {
            this.is_qualified = is_qualified;
        }

        public String getIs_accident() {
            return is_accident;
        }

        public void setIs_accident(String is_accident) {
            this.is_accident = is_accident;
        }

        public String getRoad_conditions() {
            return road_conditions;
        }

        public void setRoad_conditions(String road_conditions) {
            this.road_conditions = road_conditions;
        }

        public String getIs_repair() {
            return is_repair;
        }

        public void setIs_repair(String is_repair) {
            this.is_repair = is_repair;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getInbound_id() {
            return inbound_id;
        }

        public void setInbound_id(String inbound_id) {
            this.inbound_id = inbound_id;
        }

        public String getOutbound_id() {
            return outbound_id;
        }

        public void setOutbound_id(String outbound_id) {
            this.outbound_id = outbound_id;
        }

        public String getDriving_status() {
            return driving_status;
        }

        public void setDriving_status(String driving_status) {
            this.driving_status = driving_status;
        }

        public String getMonitor_mileage() {
            return monitor_mileage;
        }

        public void setMonitor_mileage(String monitor_mileage) {
            this.monitor_mileage = monitor_mileage;
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getEmergency() {
            return emergency;
        }

        public void setEmergency(String emergency) {
            this.emergency = emergency;
        }

        public String getCars_company() {
            return cars_company;
        }

        public void setCars_company(String cars_company) {
            this.cars_company = cars_company;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getIs_danger() {
            return is_danger;
        }

        public void setIs_danger(String is_danger) {
            this.is_danger = is_danger;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getStarttime() {
            return starttime;
        }

        public void setStarttime(int starttime) {
            this.starttime = starttime;
        }

        public int getOutboundtime() {
            return outboundtime;
        }

        public void setOutboundtime(int outboundtime) {
            this.outboundtime = outboundtime;
        }

        public int getInboundtime() {
            return inboundtime;
        }

        public void setInboundtime(int inboundtime) {
            this.inboundtime = inboundtime;
        }

        public int getStoptime() {
            return stoptime;
        }

        public void setStoptime(int stoptime) {
            this.stoptime = stoptime;
        }

        public String getDeletetime() {
            return deletetime;
        }

        public void setDeletetime(String deletetime) {
            this.deletetime = deletetime;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Replaces only status. status_text and real_status keep their old values until they are
         * set separately.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public void setCar_type_name(String car_type_name) {
            this.car_type_name = car_type_name;
        }

        public String getSecond_type_name() {
            return second_type_name;
        }

        public void setSecond_type_name(String second_type_name) {
            this.second_type_name = second_type_name;
        }

        public String getLoading_company_name() {
            return loading_company_name;
        }

        public void setLoading_company_name(String loading_company_name) {
            this.loading_company_name = loading_company_name;
        }

        public String getUnloading_company_name() {
            return unloading_company_name;
        }

        public void setUnloading_company_name(String unloading_company_name) {
            this.unloading_company_name = unloading_company_name;
        }

        public String getShipper_company_name() {
            return shipper_company_name;
        }

        public void setShipper_company_name(String shipper_company_name) {
            this.shipper_company_name = shipper_company_name;
        }

        public String getStopover_time_name() {
            return stopover_time_name;
        }

        public void setStopover_time_name(String stopover_time_name) {
            this.stopover_time_name = stopover_time_name;
        }

        public String getDispatch_time_name() {
            return dispatch_time_name;
        }

        public void setDispatch_time_name(String dispatch_time_name) {
            this.dispatch_time_name = dispatch_time_name;
        }

        public String getPullin_time_name() {
            return pullin_time_name;
        }

        public void setPullin_time_name(String pullin_time_name) {
            this.pullin_time_name = pullin_time_name;
        }

        public String getPullout_time_name() {
            return pullout_time_name;
        }

        public void setPullout_time_name(String pullout_time_name) {
            this.pullout_time_name = pullout_time_name;
        }

        public String getRepair_time_name() {
            return repair_time_name;
        }

        public void setRepair_time_name(String repair_time_name) {
            this.repair_time_name = repair_time_name;
        }

        public String getReal_status() {
            return real_status;
        }

        public void setReal_status(String real_status) {
            this.real_status = real_status;
        }

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public long getPullout_time() {
            return pullout_time;
        }

        public void setPullout_time(long pullout_time) {
            this.pullout_time = pullout_time;
        }

        public long getPullin_time() {
            return pullin_time;
        }

        public void setPullin_time(long pullin_time) {
            this.pullin_time = pullin_time;
        }

        public long getDispatch_time() {
            return dispatch_time;
        }

        public void setDispatch_time(long dispatch_time) {
            this.dispatch_time = dispatch_time;
        }

        public long getStopover_time() {
            return stopover_time;
        }

        public void setStopover_time(long stopover_time) {
            this.stopover_time = stopover_time;
        }

        public long getRepair_time() {
            return repair_time;
        }

        /**
         * Like the other long setters, it accepts any value, including negatives, so range checks
         * belong to whatever fills the object.
         */
        public void setRepair_time(long repair_time) {
            this.repair_time = repair_time;
        }
    }
}
