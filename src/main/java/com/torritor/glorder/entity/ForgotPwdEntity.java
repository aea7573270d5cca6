/*
 * Carries three strings: company name, duty paragraph and e-mail. Each getter returns an empty
 * string in place of null, so callers can concatenate or compare the values without a null check.
 */
package com.torritor.glorder.entity;

public class ForgotPwdEntity {

    private String company_name;
    private String duty_paragraph;
    private String e_mail;

    public String getCompany_name() {
        return company_name==null?"":company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDuty_paragraph() {
        return duty_paragraph==null?"":duty_paragraph;
    }

    public void setDuty_paragraph(String duty_paragraph) {
        this.duty_paragraph = duty_paragraph;
    }

    public String getE_mail() {
        return e_mail==null?"":e_mail;
    }

    public void setE_mail(String e_mail) {
        this.e_mail = e_mail;
    }
}
