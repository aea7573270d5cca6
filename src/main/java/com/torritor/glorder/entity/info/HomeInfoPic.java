/*
 * Describes one picture record with an id, file URL, relation and target ids, caption name, md5,
 * tocken, upload date and product id, all strings whose getters turn null into "". Besides the
 * empty constructor, a copy constructor builds a new record carrying the source's metadata with no
 * file URL, and the source object is left as it was.
 */
package com.torritor.glorder.entity.info;

public class HomeInfoPic {

    private String id;
    private String file_url;
    private String relation_id;
    private String target_id;
    private String relation_type;
    private String cpation_name;
    private String md5;
    private String tocken;
    private String upload_date;
    public String getId() {
        return id == null ? "" : id;
    }
    public void setId(String id) {
        this.id = id;
    }
    /**
     * Leaves every field null, which the getters report as "".
     */
    public HomeInfoPic() {
    }
    // Copies every field except file_url, which is reset to empty
    public HomeInfoPic(HomeInfoPic homeInfoPic) {
       // Each value is read through the source's getters, so a null field in the source becomes ""
       // in the copy; a null argument throws NullPointerException at this first read.
       this.id=homeInfoPic.getId();
       this.relation_id=homeInfoPic.getRelation_id();
       this.relation_type=homeInfoPic.getRelation_type();
       this.cpation_name=homeInfoPic.getCpation_name();
       this.md5=homeInfoPic.getMd5();
       this.tocken=homeInfoPic.getTocken();
       this.target_id=homeInfoPic.getTarget_id();
       this.upload_date=homeInfoPic.getUpload_date();
       // productId is declared at the end of the class but is still copied here; a new field added
       // to the class must be added to this constructor too, or copies will leave it null.
       this.productId=homeInfoPic.getProductId();
       // Set directly to "" rather than left null; the getter returns "" in either case.
       this.file_url="";
    }

    public String getFile_url() {
        return file_url == null ? "" : file_url;
    }
    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
    public String getRelation_id() {
        return relation_id == null ? "" : relation_id;
    }
    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }
    public String getRelation_type() {
        return relation_type == null ? "" : relation_type;
    }
    public void setRelation_type(String relation_type) {
        this.relation_type = relation_type;
    }
    public String getCpation_name() {
        return cpation_name == null ? "" : cpation_name;
    }
    public void setCpation_name(String cpation_name) {
        this.cpation_name = cpation_name;
    }
    public String getMd5() {
        return md5 == null ? "" : md5;
    }
    public void setMd5(String md5) {
        this.md5 = md5;
    }
    public String getTocken() {
        return tocken == null ? "" : tocken;
    }
    public void setTocken(String tocken) {
        this.tocken = tocken;
    }
    public String getTarget_id() {
        return target_id == null ? "" : target_id;
    }
    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }
    public String getUpload_date() {
        return upload_date == null ? "" : upload_date;
    }
    public void setUpload_date(String upload_date) {
        this.upload_date = upload_date;
    }
    public String getProductId() {
        return productId == null ? "" : productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    }
    /**
     * Declared after its accessors; field order has no effect on behavior or on the copy
     * constructor.
     */
    private String productId;




}
