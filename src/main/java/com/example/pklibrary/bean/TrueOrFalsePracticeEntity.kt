package com.example.pklibrary.bean

/**
 * @description 判断题-题目列表
 */
class TrueOrFalsePracticeEntity {

    var qtList: List<QtListBean>? = null

    /**
     * Fields are nullable because every one may be absent from the response.
     */
    class QtListBean {
        /**
         * answer : A
         * content : 工程方从事建设工程活动，必须严格遵守工程建设强制性标准。
         * id : 4775e83345f64d11b925f8bedacaa857
         * isRight : false
         * opList : [{"content":"正确","id":"277cc197c570415f8d09febddedb59eb","isAnswer":"1","isUserAnswer":false,"xh":"A"},{"content":"错误","id":"94e90ce6b40f4d75aa95cc5afb0bb7ec","isAnswer":"2","isUserAnswer":false,"xh":"B"}]
         * questionType : 选择题
         * wzjx :  法律条文： 《中华人民共和国建筑法》 第五十八条 建筑施工企业对工程的施工质量负责。
         */

        var answer: String? = null
        var content: String? = null
        var id: String? = null
        /**
         * Null means not answered yet, distinct from false.
         */
        var isRight: Boolean? = null
        var questionType: String? = null
        var wzjx: String? = null
        var opList: List<OpListBean>? = null

        /**
         * One option; xh is the letter label, such as A or B.
         */
        class OpListBean {
            /**
             * content : 正确
             * id : 277cc197c570415f8d09febddedb59eb
             * isAnswer : 1
             * isUserAnswer : false
             * xh : A
             */

            var content: String? = null
            var id: String? = null
            /**
             * isAnswer is a string code ("1" or "2" in the sample), not a boolean.
             */
            var isAnswer: String? = null
            /**
             * Non-null with default false, so an unanswered option reads as unselected.
             */
            var isUserAnswer = false
            var xh: String? = null
        }
    }
}
