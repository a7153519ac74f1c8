/*
 * Models a coded result: an int code and a msg string wrapping a Data block, which holds a count
 * and a list of Driving records. Each Driving record is a flat holder of dozens of string and int
 * fields for ids, people, addresses, coordinates, times and status values. None of the three types
 * has any logic: values go in through setters and come out through getters, and nothing validates
 * a value or links one field to another. Data and Driving are inner, non-static classes, so every
 * instance is tied to an enclosing DrivingModel. All three implement Serializable, so a whole tree
 * can travel as one object.
 */
package com.cybevo.youcar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or renaming a member here, in Data or in Driving makes bytes written before the
 * change fail to read, with InvalidClassException.
 */
public class DrivingModel implements Serializable{

    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from a real code of 0.
     */
    private int code;
    /**
     * Null until setMsg is called.
     */
    private String msg;
    /**
     * Null until setData is called, so getData().getList() throws NullPointerException on a model
     * whose data was never set.
     */
    private Data data;
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }

    /**
     * Stores the reference as given, so later changes made through the same Data object show up
     * here; passing null clears it.
     */
    public void setData(Data data) {
        this.data = data;
    }
    public Data getData() {
        return data;
    }

    /**
     * Being an inner class, a Data can only be created from an existing DrivingModel, for example
     * model.new Data(). It keeps a hidden reference to that model, so serializing a Data also
     * writes its enclosing DrivingModel.
     */
    public class Data implements Serializable{

        /**
         * Kept apart from the list. Nothing here sets it from list.size(), so a count of 50
         * alongside a list of 10 entries is a state this class allows.
         */
        private int count;

        /**
         * Returns the live list, not a copy, so adding to the result changes this Data. The result
         * is never null unless setList(null) was called.
         */
        public List<Driving> getList() {
            return list;
        }

        /**
         * Replaces the list reference outright. The list passed in is shared rather than copied,
         * and count is left unchanged.
         */
        public void setList(List<Driving> list) {
            this.list = list;
        }

        /**
         * Starts as an empty ArrayList, so a fresh Data yields an empty list rather than null. The
         * initializer runs on construction even though the field is declared after the methods.
         */
        private List<Driving> list=new ArrayList<>();
        /**
         * Only stores the number; it neither resizes nor checks the list.
         */
        public void setCount(int count) {
            this.count = count;
        }
        public int getCount() {
            return count;
        }


    }

    /**
     * Like Data, this is an inner class tied to an enclosing DrivingModel, so creating one needs
     * model.new Driving(), and serializing one also writes its DrivingModel. Every field is a
     * plain value with a getter and a setter and no checks.
     */
    public class Driving implements Serializable{

        /**
         * The int fields default to 0 when unset, so 0 in id, store_id, shop_id or user_id may be
         * either a real 0 or a value that was never provided.
         */
        private int id;
        private int store_id;
        private int shop_id;
        private int user_id;
        /**
         * order_no and ordersn are two independent strings; setting one never touches the other.
         */
        private String order_no;
        private String ordersn;
        /**
         * real_status_text is stored apart from real_status, just as status_text is from status.
         * Nothing keeps a value and its text in step, so updating one leaves the other stale.
         */
        private String real_status_text;
        private String vehicle_no;
        private String trailer_no;
        private String driver_name;
        private String driver_phone;
        private String driver_certificate;
        private String escort_name;
        private String escort_phone;
        private String escort_certificate;
        /**
         * car_type and second_type are ints, while car_type_name and second_type_name hold their
         * text separately. Changing car_type does not change car_type_name.
         */
        private int car_type;
        private int second_type;
        /**
         * The start, destination, via and stopover groups share one shape: a full name, int
         * province, city and area, a street address, and lng and lat kept as strings.
         */
        private String start_fullname;
        private int start_province;
        private int start_city;
        private int start_area;
        private String start_address;
        /**
         * Coordinates are strings, so a caller that needs numbers must parse them.
         * Double.parseDouble throws NullPointerException on an unset value and
         * NumberFormatException on text that is not a number.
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
         * The via group is its own set of fields; nothing links it to the start, destination or
         * stopover groups.
         */
        private String via_fullname;
        private int via_province;
        private int via_city;
        private int via_area;
        private String via_address;
        private String via_lng;
        private String via_lat;
        /**
         * shipper_company, loading_company and unloading_company are strings with separate name
         * companions further down, and this class does not keep the pairs in step.
         */
        private String shipper_company;
        private String loading_company;
        private String unloading_company;
        /**
         * pullout_time, pullin_time and dispatch_time are ints, while their name companions are
         * strings. An int holds at most 2,147,483,647 and reads 0 when unset.
         */
        private int pullout_time;
        private int pullin_time;
        /**
         * hazardous is an int, whereas is_heavy, is_danger and the other is_ fields are strings.
         * Code must compare those with equals rather than ==, and must check for null before
         * treating one as set.
         */
        private int hazardous;
        private String hazardous_code;
        private String hazardous_name;
        private String hazardous_info;
        private String is_heavy;
        private String loading_quantity;
        private String transportation_mileage;
        private String transportation_price;
        private String dispatcher;
        private int dispatch_time;
        private String is_distribution;
        private String stopover_fullname;
        private int stopover_province;
        private int stopover_city;
        private int stopover_area;
        private String stopover_address;
        private String stopover_lng;
        private String stopover_lat;
        /**
         * stopover_time is a string, unlike the int times above, and stopover_time_name is a
         * separate string beside it.
         */
        private String stopover_time;
        private String stopover_remark;
        private String is_qualified;
        private String is_accident;
        private String road_conditions;
        private String is_repair;
        /**
         * repair_time is also a string, paired with the separate repair_time_name.
         */
        private String repair_time;
        private String remarks;
        private String inbound_id;
        private String outbound_id;
        private String driving_status;
        private String monitor_mileage;
        private String weather;
        private String emergency;
        private String cars_company;
        private String goods_name;
        private String goods_weight;
        private String is_danger;
        /**
         * createtime, updatetime and deletetime are strings, while starttime, outboundtime,
         * inboundtime and stoptime are ints. These two kinds of time field cannot be compared with
         * each other without converting one side first.
         */
        private String createtime;
        private String updatetime;
        private int starttime;
        private int outboundtime;
        private int inboundtime;
        private int stoptime;
        private String deletetime;
        private String status;
        private String status_text;
        private String car_type_name;
        private String second_type_name;
        private String stopover_time_name;
        private String dispatch_time_name;
        private String pullin_time_name;
        private String pullout_time_name;
        private String loading_company_name;
        private String unloading_company_name;
        private String shipper_company_name;
        private String repair_time_name;
        /**
         * real_status and button are plain strings; this class gives them no fixed set of allowed
         * values.
         */
        private String real_status;
        private String button;

        /**
         * Returns null until setOrdersn runs; the value is unrelated to getOrder_no.
         */
        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        /**
         * Reads only the stored text; it is not derived from real_status.
         */
        public String getReal_status_text() {
            return real_status_text;
        }

        public void setReal_status_text(String real_status_text) {
            this.real_status_text = real_status_text;
        }

        /**
         * Every setter stores its argument as is, with no range or null check, and every getter
         * returns the stored value. A getter on an unset String field returns null.
         */
        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }
        public int getStore_id() {
            return store_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }
        public int getShop_id() {
            return shop_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public int getUser_id() {
            return user_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }
        public String getOrder_no() {
            return order_no;
        }


        /**
         * Accepts null or any text; no format is enforced on the vehicle number.
         */
        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }
        public String getVehicle_no() {
            return vehicle_no;
        }

        public void setTrailer_no(String trailer_no) {
            this.trailer_no = trailer_no;
        }
        public String getTrailer_no() {
            return trailer_no;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }
        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }
        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_certificate(String driver_certificate) {
            this.driver_certificate = driver_certificate;
        }
        public String getDriver_certificate() {
            return driver_certificate;
        }

        public void setEscort_name(String escort_name) {
            this.escort_name = escort_name;
        }
        public String getEscort_name() {
            return escort_name;
        }

        public void setEscort_phone(String escort_phone) {
            this.escort_phone = escort_phone;
        }
        public String getEscort_phone() {
            return escort_phone;
        }

        public void setEscort_certificate(String escort_certificate) {
            this.escort_certificate = escort_certificate;
        }
        public String getEscort_certificate() {
            return escort_certificate;
        }

        public void setCar_type(int car_type) {
            this.car_type = car_type;
        }
        public int getCar_type() {
            return car_type;
        }

        public void setSecond_type(int second_type) {
            this.second_type = second_type;
        }
        public int getSecond_type() {
            return second_type;
        }

        public void setStart_fullname(String start_fullname) {
            this.start_fullname = start_fullname;
        }
        public String getStart_fullname() {
            return start_fullname;
        }

        /**
         * Province, city and area are plain ints. No check ties them to start_fullname or
         * start_address, so they can disagree.
         */
        public void setStart_province(int start_province) {
            this.start_province = start_province;
        }
        public int getStart_province() {
            return start_province;
        }

        public void setStart_city(int start_city) {
            this.start_city = start_city;
        }
        public int getStart_city() {
            return start_city;
        }

        public void setStart_area(int start_area) {
            this.start_area = start_area;
        }
        public int getStart_area() {
            return start_area;
        }

        public void setStart_address(String start_address) {
            this.start_address = start_address;
        }
        public String getStart_address() {
            return start_address;
        }

        /**
         * setStart_lng and setStart_lat store text only, with no range check for longitude or
         * latitude.
         */
        public void setStart_lng(String start_lng) {
            this.start_lng = start_lng;
        }
        public String getStart_lng() {
            return start_lng;
        }

        public void setStart_lat(String start_lat) {
            this.start_lat = start_lat;
        }
        public String getStart_lat() {
            return start_lat;
        }

        /**
         * The destination setters behave like the start ones: each writes one field and leaves the
         * rest of the group untouched.
         */
        public void setDestination_fullname(String destination_fullname) {
            this.destination_fullname = destination_fullname;
        }
        public String getDestination_fullname() {
            return destination_fullname;
        }

        public void setDestination_province(int destination_province) {
            this.destination_province = destination_province;
        }
        public int getDestination_province() {
            return destination_province;
        }

        public void setDestination_city(int destination_city) {
            this.destination_city = destination_city;
        }
        public int getDestination_city() {
            return destination_city;
        }

        public void setDestination_area(int destination_area) {
            this.destination_area = destination_area;
        }
        public int getDestination_area() {
            return destination_area;
        }

        public void setDestination_address(String destination_address) {
            this.destination_address = destination_address;
        }
        public String getDestination_address() {
            return destination_address;
        }

        public void setDestination_lng(String destination_lng) {
            this.destination_lng = destination_lng;
        }
        public String getDestination_lng() {
            return destination_lng;
        }

        public void setDestination_lat(String destination_lat) {
            this.destination_lat = destination_lat;
        }
        public String getDestination_lat() {
            return destination_lat;
        }

        public void setVia_fullname(String via_fullname) {
            this.via_fullname = via_fullname;
        }
        public String getVia_fullname() {
            return via_fullname;
        }

        public void setVia_province(int via_province) {
            this.via_province = via_province;
        }
        public int getVia_province() {
            return via_province;
        }

        public void setVia_city(int via_city) {
            this.via_city = via_city;
        }
        public int getVia_city() {
            return via_city;
        }

        public void setVia_area(int via_area) {
            this.via_area = via_area;
        }
        public int getVia_area() {
            return via_area;
        }

        public void setVia_address(String via_address) {
            this.via_address = via_address;
        }
        public String getVia_address() {
            return via_address;
        }

        public void setVia_lng(String via_lng) {
            this.via_lng = via_lng;
        }
        public String getVia_lng() {
            return via_lng;
        }

        public void setVia_lat(String via_lat) {
            this.via_lat = via_lat;
        }
        public String getVia_lat() {
            return via_lat;
        }

        public void setShipper_company(String shipper_company) {
            this.shipper_company = shipper_company;
        }
        public String getShipper_company() {
            return shipper_company;
        }

        public void setLoading_company(String loading_company) {
            this.loading_company = loading_company;
        }
        public String getLoading_company() {
            return loading_company;
        }

        public void setUnloading_company(String unloading_company) {
            this.unloading_company = unloading_company;
        }
        public String getUnloading_company() {
            return unloading_company;
        }

        /**
         * Takes an int, so a larger value such as a long must be narrowed by the caller before it
         * can be stored.
         */
        public void setPullout_time(int pullout_time) {
            this.pullout_time = pullout_time;
        }
        public int getPullout_time() {
            return pullout_time;
        }

        public void setPullin_time(int pullin_time) {
            this.pullin_time = pullin_time;
        }
        public int getPullin_time() {
            return pullin_time;
        }

        /**
         * Stores any int. Nothing here restricts hazardous to particular values or links it to the
         * hazardous_code, hazardous_name or hazardous_info strings.
         */
        public void setHazardous(int hazardous) {
            this.hazardous = hazardous;
        }
        public int getHazardous() {
            return hazardous;
        }

        public void setHazardous_code(String hazardous_code) {
            this.hazardous_code = hazardous_code;
        }
        public String getHazardous_code() {
            return hazardous_code;
        }

        public void setHazardous_name(String hazardous_name) {
            this.hazardous_name = hazardous_name;
        }
        public String getHazardous_name() {
            return hazardous_name;
        }

        public void setHazardous_info(String hazardous_info) {
            this.hazardous_info = hazardous_info;
        }
        public String getHazardous_info() {
            return hazardous_info;
        }

        /**
         * is_heavy is taken as a string, so different spellings of the same flag are stored
         * exactly as given.
         */
        public void setIs_heavy(String is_heavy) {
            this.is_heavy = is_heavy;
        }
        public String getIs_heavy() {
            return is_heavy;
        }

        public void setLoading_quantity(String loading_quantity) {
            this.loading_quantity = loading_quantity;
        }
        public String getLoading_quantity() {
            return loading_quantity;
        }

        public void setTransportation_mileage(String transportation_mileage) {
            this.transportation_mileage = transportation_mileage;
        }
        public String getTransportation_mileage() {
            return transportation_mileage;
        }

        public void setTransportation_price(String transportation_price) {
            this.transportation_price = transportation_price;
        }
        public String getTransportation_price() {
            return transportation_price;
        }

        public void setDispatcher(String dispatcher) {
            this.dispatcher = dispatcher;
        }
        public String getDispatcher() {
            return dispatcher;
        }

        public void setDispatch_time(int dispatch_time) {
            this.dispatch_time = dispatch_time;
        }
        public int getDispatch_time() {
            return dispatch_time;
        }

        public void setIs_distribution(String is_distribution) {
            this.is_distribution = is_distribution;
        }
        public String getIs_distribution() {
            return is_distribution;
        }

        /**
         * Setting the stopover name does not fill the stopover province, city, area or
         * coordinates.
         */
        public void setStopover_fullname(String stopover_fullname) {
            this.stopover_fullname = stopover_fullname;
        }
        public String getStopover_fullname() {
            return stopover_fullname;
        }

        public void setStopover_province(int stopover_province) {
            this.stopover_province = stopover_province;
        }
        public int getStopover_province() {
            return stopover_province;
        }

        public void setStopover_city(int stopover_city) {
            this.stopover_city = stopover_city;
        }
        public int getStopover_city() {
            return stopover_city;
        }

        public void setStopover_area(int stopover_area) {
            this.stopover_area = stopover_area;
        }
        public int getStopover_area() {
            return stopover_area;
        }

        public void setStopover_address(String stopover_address) {
            this.stopover_address = stopover_address;
        }
        public String getStopover_address() {
            return stopover_address;
        }

        public void setStopover_lng(String stopover_lng) {
            this.stopover_lng = stopover_lng;
        }
        public String getStopover_lng() {
            return stopover_lng;
        }

        public void setStopover_lat(String stopover_lat) {
            this.stopover_lat = stopover_lat;
        }
        public String getStopover_lat() {
            return stopover_lat;
        }

        public void setStopover_time(String stopover_time) {
            this.stopover_time = stopover_time;
        }
        public String getStopover_time() {
            return stopover_time;
        }

        public void setStopover_remark(String stopover_remark) {
            this.stopover_remark = stopover_remark;
        }
        public String getStopover_remark() {
            return stopover_remark;
        }

        public void setIs_qualified(String is_qualified) {
            this.is_qualified = is_qualified;
        }
        public String getIs_qualified() {
            return is_qualified;
        }

        public void setIs_accident(String is_accident) {
            this.is_accident = is_accident;
        }
        public String getIs_accident() {
            return is_accident;
        }

        public void setRoad_conditions(String road_conditions) {
            this.road_conditions = road_conditions;
        }
        public String getRoad_conditions() {
            return road_conditions;
        }

        public void setIs_repair(String is_repair) {
            this.is_repair = is_repair;
        }
        public String getIs_repair() {
            return is_repair;
        }

        public void setRepair_time(String repair_time) {
            this.repair_time = repair_time;
        }
        public String getRepair_time() {
            return repair_time;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
        public String getRemarks() {
            return remarks;
        }

        public void setInbound_id(String inbound_id) {
            this.inbound_id = inbound_id;
        }
        public String getInbound_id() {
            return inbound_id;
        }

        public void setOutbound_id(String outbound_id) {
            this.outbound_id = outbound_id;
        }
        public String getOutbound_id() {
            return outbound_id;
        }

        public void setDriving_status(String driving_status) {
            this.driving_status = driving_status;
        }
        public String getDriving_status() {
            return driving_status;
        }

        public void setMonitor_mileage(String monitor_mileage) {
            this.monitor_mileage = monitor_mileage;
        }
        public String getMonitor_mileage() {
            return monitor_mileage;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }
        public String getWeather() {
            return weather;
        }

        public void setEmergency(String emergency) {
            this.emergency = emergency;
        }
        public String getEmergency() {
            return emergency;
        }

        public void setCars_company(String cars_company) {
            this.cars_company = cars_company;
        }
        public String getCars_company() {
            return cars_company;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }
        public String getGoods_weight() {
            return goods_weight;
        }

        public void setIs_danger(String is_danger) {
            this.is_danger = is_danger;
        }
        public String getIs_danger() {
            return is_danger;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }
        public String getCreatetime() {
            return createtime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
        public String getUpdatetime() {
            return updatetime;
        }

        /**
         * Takes an int, unlike setCreatetime and setUpdatetime, which take strings.
         */
        public void setStarttime(int starttime) {
            this.starttime = starttime;
        }
        public int getStarttime() {
            return starttime;
        }

        public void setOutboundtime(int outboundtime) {
            this.outboundtime = outboundtime;
        }
        public int getOutboundtime() {
            return outboundtime;
        }

        public void setInboundtime(int inboundtime) {
            this.inboundtime = inboundtime;
        }
        public int getInboundtime() {
            return inboundtime;
        }

        public void setStoptime(int stoptime) {
            this.stoptime = stoptime;
        }
        public int getStoptime() {
            return stoptime;
        }

        public void setDeletetime(String deletetime) {
            this.deletetime = deletetime;
        }
        public String getDeletetime() {
            return deletetime;
        }

        /**
         * Does not update status_text; a caller that changes status must also set status_text if
         * both are shown.
         */
        public void setStatus(String status) {
            this.status = status;
        }
        public String getStatus() {
            return status;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }
        public String getStatus_text() {
            return status_text;
        }

        /**
         * Sets only the name text; car_type keeps whatever int it held.
         */
        public void setCar_type_name(String car_type_name) {
            this.car_type_name = car_type_name;
        }
        public String getCar_type_name() {
            return car_type_name;
        }

        public void setSecond_type_name(String second_type_name) {
            this.second_type_name = second_type_name;
        }
        public String getSecond_type_name() {
            return second_type_name;
        }

        public void setLoading_company_name(String loading_company_name) {
            this.loading_company_name = loading_company_name;
        }
        public String getLoading_company_name() {
            return loading_company_name;
        }

        public void setUnloading_company_name(String unloading_company_name) {
            this.unloading_company_name = unloading_company_name;
        }
        public String getUnloading_company_name() {
            return unloading_company_name;
        }

        public void setShipper_company_name(String shipper_company_name) {
            this.shipper_company_name = shipper_company_name;
        }
        public String getShipper_company_name() {
            return shipper_company_name;
        }

        public void setStopover_time_name(String stopover_time_name) {
            this.stopover_time_name = stopover_time_name;
        }
        public String getStopover_time_name() {
            return stopover_time_name;
        }

        public void setDispatch_time_name(String dispatch_time_name) {
            this.dispatch_time_name = dispatch_time_name;
        }
        public String getDispatch_time_name() {
            return dispatch_time_name;
        }

        public void setPullin_time_name(String pullin_time_name) {
            this.pullin_time_name = pullin_time_name;
        }
        public String getPullin_time_name() {
            return pullin_time_name;
        }

        public void setPullout_time_name(String pullout_time_name) {
            this.pullout_time_name = pullout_time_name;
        }
        public String getPullout_time_name() {
            return pullout_time_name;
        }

        public void setRepair_time_name(String repair_time_name) {
            this.repair_time_name = repair_time_name;
        }
        public String getRepair_time_name() {
            return repair_time_name;
        }

        /**
         * Like the other getters, returns the stored string with no lookup; the result may be
         * null.
         */
        public String getReal_status() {
            return real_status;
        }

        public void setReal_status(String real_status) {
            this.real_status = real_status;
        }

        public String getButton() {
            return button;
        }

        /**
         * Stores the button text as given; nothing in this class interprets it.
         */
        public void setButton(String button) {
            this.button = button;
        }
    }
}
