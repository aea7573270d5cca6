/*
 * Holds a flat set of configuration values as strings, plus two nested groups, Sale and
 * BarcodeRules, all reached through get/set pairs. Every String getter except
 * getC_shipping_order_money_less_than and getC_shipping_money turns null into "", so callers can
 * test a value with equals or isEmpty without a null check. getSale and getBarcode_rules return a
 * fresh empty object when none was set, but never store it. No method here parses, validates or
 * links values to one another. Any numeric or flag meaning is decided by the code that reads them.
 */
package com.torritor.glorder.entity;

/**
 * 配置信息类
 */
public class Config {
    /**
     * Like every String field here, it starts null and stays null until its setter is called. The
     * getter then reports "", so an unset value and an explicit "" look the same to callers.
     */
    private String show_recommend;

    private String cfg_ingredients_properties_id;

    private String var_page;

    private String var_language;

    /**
     * May be null, since setBarcode_rules stores whatever it is given; getBarcode_rules then hands
     * out a throwaway default instead of null.
     */
    private BarcodeRules barcode_rules;

    /**
     * Non-static inner class, so every instance is bound to an enclosing Config. Code outside
     * Config must create one as config.new BarcodeRules() before passing it to setBarcode_rules.
     */
    public class BarcodeRules{
        private String barcode_source;

        public String getBarcode_source() {
            // Returns "" when barcode_source was never set or was set to null, so callers never
            // receive null from this group.
            return barcode_source == null ? "" : barcode_source;
        }

        public void setBarcode_source(String barcode_source) {
            this.barcode_source = barcode_source;
        }
    }

    /**
     * Groups sale-related settings. As a non-static inner class it needs an enclosing Config, for
     * example config.new Sale(). All thirteen fields are strings with the same null-to-"" getters
     * as the outer class.
     */
    public class Sale{
        private String color;

        private String size;

        private String mantissa;

        /**
         * Independent of Config's own storage_format field. The two are stored and returned
         * separately, so setting one does not change the other.
         */
        private String storage_format;

        /**
         * Unlike its neighbours, this field and its accessors use camelCase (showSpec,
         * getShowSpec) rather than underscores, so code that calls or matches it by name must use
         * that form.
         */
        private String showSpec;

        private String relation_sale_follow_up;

        private String sale_client_count_money;

        private String show_sale_advance;

        private String need_pay;

        private String after_preferential_money;

        private String show_sale_tax;

        private String show_invoice;

        private String email_sale;

        /**
         * Shows the getter pattern used throughout Sale: with color unset, getColor() returns "".
         * After setColor("x") it returns "x", and after setColor(null) it returns "" again.
         */
        public String getColor() {
            return color == null ? "" : color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getSize() {
            return size == null ? "" : size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getMantissa() {
            return mantissa == null ? "" : mantissa;
        }

        public void setMantissa(String mantissa) {
            this.mantissa = mantissa;
        }

        public String getStorage_format() {
            return storage_format == null ? "" : storage_format;
        }

        public void setStorage_format(String storage_format) {
            this.storage_format = storage_format;
        }

        public String getShowSpec() {
            return showSpec == null ? "" : showSpec;
        }

        public void setShowSpec(String showSpec) {
            this.showSpec = showSpec;
        }

        public String getRelation_sale_follow_up() {
            return relation_sale_follow_up == null ? "" : relation_sale_follow_up;
        }

        public void setRelation_sale_follow_up(String relation_sale_follow_up) {
            this.relation_sale_follow_up = relation_sale_follow_up;
        }

        public String getShow_sale_advance() {
            return show_sale_advance == null ? "" : show_sale_advance;
        }

        public void setShow_sale_advance(String show_sale_advance) {
            this.show_sale_advance = show_sale_advance;
        }

        public String getShow_sale_tax() {
            return show_sale_tax == null ? "" : show_sale_tax;
        }

        public void setShow_sale_tax(String show_sale_tax) {
            this.show_sale_tax = show_sale_tax;
        }

        public String getNeed_pay() {
            return need_pay == null ? "" : need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public String getSale_client_count_money() {
            return sale_client_count_money == null ? "" : sale_client_count_money;
        }

        public void setSale_client_count_money(String sale_client_count_money) {
            this.sale_client_count_money = sale_client_count_money;
        }

        public String getAfter_preferential_money() {
            return after_preferential_money == null ? "" : after_preferential_money;
        }

        public void setAfter_preferential_money(String after_preferential_money) {
            this.after_preferential_money = after_preferential_money;
        }

        public String getShow_invoice() {
            return show_invoice == null ? "" : show_invoice;
        }

        public void setShow_invoice(String show_invoice) {
            this.show_invoice = show_invoice;
        }

        public String getEmail_sale() {
            return email_sale == null ? "" : email_sale;
        }

        public void setEmail_sale(String email_sale) {
            this.email_sale = email_sale;
        }

    }

    /**
     * Stored as given by setSale and read through getSale, which substitutes a fresh default
     * object while this is null.
     */
    private Sale sale;

    private String show_many_basic;
    private String barcode;
    /**
     * price_length, money_length and cube_length are held as text. No method here converts them,
     * so a caller that needs a number must parse them itself and handle the "" the getters return
     * when a value is unset.
     */
    private String price_length;
    private String money_length;
    private String cube_length;
    /**
     * init_storage_currency through company_currency_count are independent strings. This class
     * does no cross-checking between a currency value and its matching _count value.
     */
    private String init_storage_currency;
    private String adjust_currency;
    private String product_instock_currency;
    private String client_currency;
    private String factory_currency;
    private String logistics_currency;
    private String company_currency;
    private String client_currency_count;
    private String logistics_currency_count;
    private String company_currency_count;
    /**
     * multi_client and multi_storage are strings rather than booleans. Any true/false reading of
     * them happens in callers, which will see "" while they are unset.
     */
    private String multi_client;
    private String product_class_level;
    private String product_color;
    private String product_size;
    private String product_fit;
    private String product_fit_valid;
    private String product_factory;
    private String multi_storage;
    private String storage_format;
    private String storage_color;
    private String storage_size;
    private String quantity_format;
    private String set_rate_type;
    /**
     * currency is separate from the per-area currency fields above; setting it leaves them
     * unchanged, and the reverse also holds.
     */
    private String currency;
    private String show_guide;
    private String add_max_row;
    private String line_number;
    private String fit_max_row;
    private String fit_max_cols;
    private String price_default;
    private String bank_cash;
    private String sale_storage_show_type;
    private String real_storage_show_type;
    private String show_max_app_storage;
    /**
     * system_timeout is text like the rest. Nothing here turns it into a duration or checks its
     * range.
     */
    private String system_timeout;
    private String product_show_price_title;
    /**
     * The setauto_*_no fields form a block of fourteen settings with identical null-to-"" getters
     * and plain setters. Each getter only reads its field, and no numbering logic lives in this
     * class.
     */
    private String setauto_warehouse_no;
    private String setauto_department_no;
    private String setauto_position_no;
    private String setauto_employee_no;
    private String setauto_logistics_no;
    private String setauto_othercompany_no;
    private String setauto_client_no;
    private String setauto_factory_no;
    private String setauto_productclass_no;
    private String setauto_color_no;
    private String setauto_size_no;
    private String setauto_properties_no;
    private String setauto_propertiesvalue_no;
    private String setauto_product_no;
    private String how_assign_info;
    private String client_stat_sent_email;
    private String rights_level;
    private String is_price_visible;
    /**
     * These two fields break the class-wide pattern: their getters return the stored value
     * unchanged, so they can yield null while unset.
     */
    private String c_shipping_order_money_less_than;
    private String c_shipping_money;
    /**
     * Returns null, not "", when the field was never set. Callers must null-check before calling
     * methods such as equals or trim on the result.
     */
    public String getC_shipping_order_money_less_than() {
        return c_shipping_order_money_less_than;
    }
    public void setC_shipping_order_money_less_than(String c_shipping_order_money_less_than) {
        this.c_shipping_order_money_less_than = c_shipping_order_money_less_than;
    }
    /**
     * Same raw behaviour as the getter above. On a fresh Config, getC_shipping_money() returns
     * null while getCurrency() returns "".
     */
    public String getC_shipping_money() {
        return c_shipping_money;
    }
    public void setC_shipping_money(String c_shipping_money) {
        this.c_shipping_money = c_shipping_money;
    }
    
    /**
     * Follows the usual pattern: unset or null yields "", so getIs_price_visible().equals(...)
     * never throws. It cannot tell an unset value from an explicit empty one.
     */
    public String getIs_price_visible() {
        return is_price_visible == null ? "" : is_price_visible;
    }

    public void setIs_price_visible(String is_price_visible) {
        this.is_price_visible = is_price_visible;
    }

    public String getHow_assign_info() {
        return how_assign_info == null ? "" : how_assign_info;
    }

    public void setHow_assign_info(String how_assign_info) {
        this.how_assign_info = how_assign_info;
    }

    public String getClient_stat_sent_email() {
        return client_stat_sent_email == null ? "" : client_stat_sent_email;
    }

    public void setClient_stat_sent_email(String client_stat_sent_email) {
        this.client_stat_sent_email = client_stat_sent_email;
    }

    /**
     * The three arrearage fields are declared apart from the main field list but behave the same
     * way: string storage, with null read back as "".
     */
    private String unpaid_arrearage_details;

    private String all_arrearage_detail;

    private String arrearage_details_afcloseout;





    public String getUnpaid_arrearage_details() {
        return unpaid_arrearage_details == null ? "" : unpaid_arrearage_details;
    }

    public void setUnpaid_arrearage_details(String unpaid_arrearage_details) {
        this.unpaid_arrearage_details = unpaid_arrearage_details;
    }

    public String getAll_arrearage_detail() {
        return all_arrearage_detail == null ? "" : all_arrearage_detail;
    }

    public void setAll_arrearage_detail(String all_arrearage_detail) {
        this.all_arrearage_detail = all_arrearage_detail;
    }

    public String getArrearage_details_afcloseout() {
        return arrearage_details_afcloseout == null ? "" : arrearage_details_afcloseout;
    }

    public void setArrearage_details_afcloseout(String arrearage_details_afcloseout) {
        this.arrearage_details_afcloseout = arrearage_details_afcloseout;
    }



    /**
     * Each of the setauto getters from here down returns "" for a missing value. Its setter stores
     * the argument as given, null included.
     */
    public String getSetauto_warehouse_no() {
        return setauto_warehouse_no == null ? "" : setauto_warehouse_no;
    }

    public void setSetauto_warehouse_no(String setauto_warehouse_no) {
        this.setauto_warehouse_no = setauto_warehouse_no;
    }

    public String getSetauto_department_no() {
        return setauto_department_no == null ? "" : setauto_department_no;
    }

    public void setSetauto_department_no(String setauto_department_no) {
        this.setauto_department_no = setauto_department_no;
    }

    public String getSetauto_position_no() {
        return setauto_position_no == null ? "" : setauto_position_no;
    }

    public void setSetauto_position_no(String setauto_position_no) {
        this.setauto_position_no = setauto_position_no;
    }

    public String getSetauto_employee_no() {
        return setauto_employee_no == null ? "" : setauto_employee_no;
    }

    public void setSetauto_employee_no(String setauto_employee_no) {
        this.setauto_employee_no = setauto_employee_no;
    }

    public String getSetauto_logistics_no() {
        return setauto_logistics_no == null ? "" : setauto_logistics_no;
    }

    public void setSetauto_logistics_no(String setauto_logistics_no) {
        this.setauto_logistics_no = setauto_logistics_no;
    }

    public String getSetauto_othercompany_no() {
        return setauto_othercompany_no == null ? "" : setauto_othercompany_no;
    }

    public void setSetauto_othercompany_no(String setauto_othercompany_no) {
        this.setauto_othercompany_no = setauto_othercompany_no;
    }

    public String getSetauto_client_no() {
        return setauto_client_no == null ? "" : setauto_client_no;
    }

    public void setSetauto_client_no(String setauto_client_no) {
        this.setauto_client_no = setauto_client_no;
    }

    public String getSetauto_factory_no() {
        return setauto_factory_no == null ? "" : setauto_factory_no;
    }

    public void setSetauto_factory_no(String setauto_factory_no) {
        this.setauto_factory_no = setauto_factory_no;
    }

    public String getSetauto_productclass_no() {
        return setauto_productclass_no == null ? "" : setauto_productclass_no;
    }

    public void setSetauto_productclass_no(String setauto_productclass_no) {
        this.setauto_productclass_no = setauto_productclass_no;
    }

    public String getSetauto_color_no() {
        return setauto_color_no == null ? "" : setauto_color_no;
    }

    public void setSetauto_color_no(String setauto_color_no) {
        this.setauto_color_no = setauto_color_no;
    }

    public String getSetauto_size_no() {
        return setauto_size_no == null ? "" : setauto_size_no;
    }

    public void setSetauto_size_no(String setauto_size_no) {
        this.setauto_size_no = setauto_size_no;
    }

    public String getSetauto_properties_no() {
        return setauto_properties_no == null ? "" : setauto_properties_no;
    }

    public void setSetauto_properties_no(String setauto_properties_no) {
        this.setauto_properties_no = setauto_properties_no;
    }

    public String getSetauto_propertiesvalue_no() {
        return setauto_propertiesvalue_no == null ? "" : setauto_propertiesvalue_no;
    }

    public void setSetauto_propertiesvalue_no(String setauto_propertiesvalue_no) {
        this.setauto_propertiesvalue_no = setauto_propertiesvalue_no;
    }

    public String getSetauto_product_no() {
        return setauto_product_no == null ? "" : setauto_product_no;
    }

    public void setSetauto_product_no(String setauto_product_no) {
        this.setauto_product_no = setauto_product_no;
    }

    /**
     * rights_level is stored and returned as text. No comparison or ordering of levels happens in
     * this class.
     */
    public String getRights_level() {
        return rights_level == null ? "" : rights_level;
    }

    public void setRights_level(String rights_level) {
        this.rights_level = rights_level;
    }
    /**
     * Declared next to its accessors rather than with the other fields, but it uses the same
     * null-to-"" getter.
     */
    private String show_data_right;//数据权限

    public String getShow_data_right() {
        return show_data_right == null ? "" : show_data_right;
    }
    public void setShow_data_right(String show_data_right) {
        this.show_data_right = show_data_right;
    }

    private String access_type;

    public String getAccess_type() {
        return access_type == null ? "" : access_type;
    }

    public void setAccess_type(String access_type) {
        this.access_type = access_type;
    }

    public String getShow_many_basic() {
        return show_many_basic == null ? "" : show_many_basic;
    }

    public void setShow_many_basic(String show_many_basic) {
        this.show_many_basic = show_many_basic;
    }

    public String getMulti_client() {
        return multi_client == null ? "" : multi_client;
    }

    public void setMulti_client(String multi_client) {
        this.multi_client = multi_client;
    }

    public String getBarcode() {
        return barcode == null ? "" : barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * On a fresh Config, getPrice_length() returns "", so Integer.parseInt(getPrice_length())
     * throws NumberFormatException. After setPrice_length("2"), the same call yields 2.
     */
    public String getPrice_length() {
        return price_length == null ? "" : price_length;
    }

    public void setPrice_length(String price_length) {
        this.price_length = price_length;
    }

    public String getMoney_length() {
        return money_length == null ? "" : money_length;
    }

    public void setMoney_length(String money_length) {
        this.money_length = money_length;
    }

    public String getCube_length() {
        return cube_length == null ? "" : cube_length;
    }

    public void setCube_length(String cube_length) {
        this.cube_length = cube_length;
    }

    public String getInit_storage_currency() {
        return init_storage_currency == null ? "" : init_storage_currency;
    }

    public void setInit_storage_currency(String init_storage_currency) {
        this.init_storage_currency = init_storage_currency;
    }

    public String getAdjust_currency() {
        return adjust_currency == null ? "" : adjust_currency;
    }

    public void setAdjust_currency(String adjust_currency) {
        this.adjust_currency = adjust_currency;
    }

    public String getProduct_instock_currency() {
        return product_instock_currency == null ? "" : product_instock_currency;
    }

    public void setProduct_instock_currency(String product_instock_currency) {
        this.product_instock_currency = product_instock_currency;
    }

    public String getClient_currency() {
        return client_currency == null ? "" : client_currency;
    }

    public void setClient_currency(String client_currency) {
        this.client_currency = client_currency;
    }

    public String getFactory_currency() {
        return factory_currency == null ? "" : factory_currency;
    }

    public void setFactory_currency(String factory_currency) {
        this.factory_currency = factory_currency;
    }

    public String getLogistics_currency() {
        return logistics_currency == null ? "" : logistics_currency;
    }

    public void setLogistics_currency(String logistics_currency) {
        this.logistics_currency = logistics_currency;
    }

    public String getCompany_currency() {
        return company_currency == null ? "" : company_currency;
    }

    public void setCompany_currency(String company_currency) {
        this.company_currency = company_currency;
    }

    /**
     * The _count getters return text, and turning them into numbers is left to callers. Those
     * callers must handle "" as well as any non-numeric input.
     */
    public String getClient_currency_count() {
        return client_currency_count == null ? "" : client_currency_count;
    }

    public void setClient_currency_count(String client_currency_count) {
        this.client_currency_count = client_currency_count;
    }

    public String getLogistics_currency_count() {
        return logistics_currency_count == null ? "" : logistics_currency_count;
    }

    public void setLogistics_currency_count(String logistics_currency_count) {
        this.logistics_currency_count = logistics_currency_count;
    }

    public String getCompany_currency_count() {
        return company_currency_count == null ? "" : company_currency_count;
    }

    public void setCompany_currency_count(String company_currency_count) {
        this.company_currency_count = company_currency_count;
    }

    public String getProduct_class_level() {
        return product_class_level == null ? "" : product_class_level;
    }

    public void setProduct_class_level(String product_class_level) {
        this.product_class_level = product_class_level;
    }

    public String getProduct_color() {
        return product_color == null ? "" : product_color;
    }

    public void setProduct_color(String product_color) {
        this.product_color = product_color;
    }

    public String getProduct_size() {
        return product_size == null ? "" : product_size;
    }

    public void setProduct_size(String product_size) {
        this.product_size = product_size;
    }

    public String getProduct_fit() {
        return product_fit == null ? "" : product_fit;
    }

    public void setProduct_fit(String product_fit) {
        this.product_fit = product_fit;
    }

    public String getProduct_fit_valid() {
        return product_fit_valid == null ? "" : product_fit_valid;
    }

    public void setProduct_fit_valid(String product_fit_valid) {
        this.product_fit_valid = product_fit_valid;
    }

    public String getProduct_factory() {
        return product_factory == null ? "" : product_factory;
    }

    public void setProduct_factory(String product_factory) {
        this.product_factory = product_factory;
    }

    public String getMulti_storage() {
        return multi_storage == null ? "" : multi_storage;
    }

    public void setMulti_storage(String multi_storage) {
        this.multi_storage = multi_storage;
    }

    /**
     * Reads Config's own storage_format, not the one inside Sale. getSale().getStorage_format() is
     * a separate value.
     */
    public String getStorage_format() {
        return storage_format == null ? "" : storage_format;
    }

    public void setStorage_format(String storage_format) {
        this.storage_format = storage_format;
    }

    public String getStorage_color() {
        return storage_color == null ? "" : storage_color;
    }

    public void setStorage_color(String storage_color) {
        this.storage_color = storage_color;
    }

    public String getStorage_size() {
        return storage_size == null ? "" : storage_size;
    }

    public void setStorage_size(String storage_size) {
        this.storage_size = storage_size;
    }

    public String getQuantity_format() {
        return quantity_format == null ? "" : quantity_format;
    }

    public void setQuantity_format(String quantity_format) {
        this.quantity_format = quantity_format;
    }

    public String getSet_rate_type() {
        return set_rate_type == null ? "" : set_rate_type;
    }

    public void setSet_rate_type(String set_rate_type) {
        this.set_rate_type = set_rate_type;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBank_cash() {
        return bank_cash == null ? "" : bank_cash;
    }

    public void setBank_cash(String bank_cash) {
        this.bank_cash = bank_cash;
    }

    public String getSale_storage_show_type() {
        return sale_storage_show_type == null ? "" : sale_storage_show_type;
    }

    public void setSale_storage_show_type(String sale_storage_show_type) {
        this.sale_storage_show_type = sale_storage_show_type;
    }

    public String getReal_storage_show_type() {
        return real_storage_show_type == null ? "" : real_storage_show_type;
    }

    public void setReal_storage_show_type(String real_storage_show_type) {
        this.real_storage_show_type = real_storage_show_type;
    }

    /**
     * Fields declared from here on sit next to their accessors but follow the same rules as those
     * at the top: string storage, with null read back as "".
     */
    private String real_storage_show_price;

    public String getReal_storage_show_price() {
        return real_storage_show_price == null ? "" : real_storage_show_price;
    }

    public void setReal_storage_show_price(String real_storage_show_price) {
        this.real_storage_show_price = real_storage_show_price;
    }

    /**
     * salesman_config and salesman_config_required are set and read independently. Nothing here
     * makes one depend on the other.
     */
    private String salesman_config;

    public String getSalesman_config() {
        return salesman_config == null ? "" : salesman_config;
    }

    public void setSalesman_config(String salesman_config) {
        this.salesman_config = salesman_config;
    }

    private String salesman_config_required;

    public String getSalesman_config_required() {
        return salesman_config_required == null ? "" : salesman_config_required;
    }

    public void setSalesman_config_required(String salesman_config_required) {
        this.salesman_config_required = salesman_config_required;
    }

    /**
     * Only stores and returns the value; no cache is touched by this class.
     */
    private String remove_update_cache;

    public String getRemove_update_cache() {
        return remove_update_cache == null ? "" : remove_update_cache;
    }

    public void setRemove_update_cache(String remove_update_cache) {
        this.remove_update_cache = remove_update_cache;
    }

    /**
     * storage_zero is a string, not a number or boolean, and its getter never returns null.
     */
    private String storage_zero;

    public String getStorage_zero() {
        return storage_zero == null ? "" : storage_zero;
    }

    public void setStorage_zero(String storage_zero) {
        this.storage_zero = storage_zero;
    }

    public String getShow_guide() {
        return show_guide == null ? "" : show_guide;
    }

    public void setShow_guide(String show_guide) {
        this.show_guide = show_guide;
    }

    /**
     * add_max_row, line_number, fit_max_row and fit_max_cols are all strings. Any row or column
     * limit they express is applied by callers after parsing.
     */
    public String getAdd_max_row() {
        return add_max_row == null ? "" : add_max_row;
    }

    public void setAdd_max_row(String add_max_row) {
        this.add_max_row = add_max_row;
    }

    public String getLine_number() {
        return line_number == null ? "" : line_number;
    }

    public void setLine_number(String line_number) {
        this.line_number = line_number;
    }

    public String getFit_max_row() {
        return fit_max_row == null ? "" : fit_max_row;
    }

    public void setFit_max_row(String fit_max_row) {
        this.fit_max_row = fit_max_row;
    }

    public String getFit_max_cols() {
        return fit_max_cols == null ? "" : fit_max_cols;
    }

    public void setFit_max_cols(String fit_max_cols) {
        this.fit_max_cols = fit_max_cols;
    }

    public String getPrice_default() {
        return price_default == null ? "" : price_default;
    }

    public void setPrice_default(String price_default) {
        this.price_default = price_default;
    }

    public String getShow_max_app_storage() {
        return show_max_app_storage == null ? "" : show_max_app_storage;
    }

    public void setShow_max_app_storage(String show_max_app_storage) {
        this.show_max_app_storage = show_max_app_storage;
    }

    /**
     * Returns "" when unset, so a caller parsing it as a number must supply its own default for
     * that case.
     */
    public String getSystem_timeout() {
        return system_timeout == null ? "" : system_timeout;
    }

    public void setSystem_timeout(String system_timeout) {
        this.system_timeout = system_timeout;
    }

    public String getProduct_show_price_title() {
        return product_show_price_title == null ? "" : product_show_price_title;
    }

    public void setProduct_show_price_title(String product_show_price_title) {
        this.product_show_price_title = product_show_price_title;
    }

    /**
     * When sale is null, this builds a new empty Sale on every call and does not store it. A call
     * such as getSale().setColor("x") on a Config without a Sale is therefore lost, and the next
     * getSale().getColor() still returns "". To keep values, build a Sale, fill it and pass it to
     * setSale.
     */
    public Sale getSale() {
        return sale == null ? new Sale() : sale;
    }

    /**
     * Stores the reference as given, so later changes to that Sale object are visible through
     * getSale. Passing null makes getSale fall back to fresh defaults again.
     */
    public void setSale(Sale sale) {
        this.sale = sale;
    }

    /**
     * Same rule as getSale: with barcode_rules null, each call returns a new BarcodeRules whose
     * getBarcode_source() is "". Nothing set on that object is kept.
     */
    public BarcodeRules getBarcode_rules() {
        return barcode_rules == null ? new BarcodeRules() : barcode_rules;
    }

    /**
     * Stores the reference as given, null included.
     */
    public void setBarcode_rules(BarcodeRules barcode_rules) {
        this.barcode_rules = barcode_rules;
    }

    /**
     * var_page and var_language are kept as plain strings, with "" returned when unset.
     */
    public String getVar_page() {
        return var_page == null ? "" : var_page;
    }

    public void setVar_page(String var_page) {
        this.var_page = var_page;
    }

    public String getVar_language() {
        return var_language == null ? "" : var_language;
    }

    public void setVar_language(String var_language) {
        this.var_language = var_language;
    }

    /**
     * Held as a string; no lookup or format check happens in this class.
     */
    public String getCfg_ingredients_properties_id() {
        return cfg_ingredients_properties_id == null ? "" : cfg_ingredients_properties_id;
    }

    public void setCfg_ingredients_properties_id(String cfg_ingredients_properties_id) {
        this.cfg_ingredients_properties_id = cfg_ingredients_properties_id;
    }

    /**
     * Like the other getters, it turns a null field into "", so setShow_recommend(null) followed
     * by getShow_recommend() returns "".
     */
    public String getShow_recommend() {
        return show_recommend == null ? "" : show_recommend;
    }

    public void setShow_recommend(String show_recommend) {
        this.show_recommend = show_recommend;
    }
}
